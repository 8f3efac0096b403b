/*
 * Declares reads of single primitive, string and strategy-driven object values without element
 * indices. j(descriptor) returns an a_2 for indexed reads instead.
 */
package mg;

import app.serial.e_2;

public interface b_2 {
    double A();

    b_2 B(e_2 descriptor);

    long a();

    boolean c();

    boolean d();

    char f();

    a_2 j(e_2 descriptor);

    int m(e_2 descriptor);

    int o();

    byte r();

    short v();

    String w();

    float x();

    Object z(jg.a_2 strategy);
}
