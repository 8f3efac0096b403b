/*
 * Declares reads of indexed elements from a described structure. Each element read takes a
 * descriptor and an index and returns one typed value. The object reads D and q also take a jg.a_2
 * strategy and a previous value. b yields an int for a descriptor, y returns nothing, and p
 * returns a qg.a_2.
 */
package mg;

import app.serial.e_2;

import serial.descriptors.x0_2;

public interface a_2 {
    long C(e_2 descriptor, int index);

    Object D(e_2 descriptor, int index, jg.a_2 strategy, Object previous);

    int b(e_2 descriptor);

    boolean e(x0_2 descriptor, int index);

    short g(x0_2 descriptor, int index);

    String h(e_2 descriptor, int index);

    byte i(x0_2 descriptor, int index);

    double k(x0_2 descriptor, int index);

    char l(x0_2 descriptor, int index);

    qg.a_2 p();

    Object q(e_2 descriptor, int index, jg.a_2 strategy, Object previous);

    int s(e_2 descriptor, int index);

    float t(x0_2 descriptor, int index);

    /**
     * Returns a b_2 for the element at this index, whose reads then need no descriptor or index.
     */
    b_2 u(x0_2 descriptor, int index);

    void y(e_2 descriptor);
}
