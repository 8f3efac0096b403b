/*
 * Passes maxPermits and initialPermits straight to the superclass constructor and adds nothing
 * else.
 */
package hg;

public final class j_2 extends i implements f_2 {
    public j_2(int maxPermits, int initialPermits) {
        super(maxPermits, initialPermits);
    }
}
