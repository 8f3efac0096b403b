/*
 * Overrides a() to return the calling thread's ThreadLocalRandom, so each thread uses its own
 * generator.
 */
package mf;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class a_2 extends lf.a_2 {
    @Override
    public final Random a() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        return random;
    }
}
