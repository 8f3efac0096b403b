/*
 * Base for RandomBase variants that expose a java.util.Random through random().
 */
package random;

import java.util.Random;

public abstract class PlatformRandom extends RandomBase {

    public abstract Random random();

    public PlatformRandom() {
        super(0);
    }
}
