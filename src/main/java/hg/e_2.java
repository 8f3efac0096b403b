/*
 * Holds a shared NO_OWNER marker and a factory that builds a d_2 with the argument false.
 */
package hg;

public abstract class e_2 {
    public static final aa.l_2 a = new aa.l_2(1, "NO_OWNER", false);

    public static d_2 a() {
        return new d_2(false);
    }
}
