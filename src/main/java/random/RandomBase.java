/*
 * Root of the random types, holding two shared instances, DEFAULT and PLATFORM, created once at
 * class load.
 */
package random;

public abstract class RandomBase {

    public static final DefaultRandom DEFAULT = new DefaultRandom();

    public static final PlatformRandom PLATFORM;

    // Below SDK version 34 the thread-local fallback is used.
    static {
        Integer sdkVersion = cf.a_2.a;
        // A null SDK version takes the second branch, as does version 34 or above.
        PLATFORM = sdkVersion != null && sdkVersion.intValue() < 34 ? new HolderRandom() : new mf.a_2();
    }

    public RandomBase() {}

    public RandomBase(int i) {}
}
