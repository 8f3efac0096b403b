/*
 * Numeric tokens assigned in a static block after BaseDimensions initializes; e copies d, so both
 * are 24. Because the block assigns them, they are not compile-time constants and are read from
 * this class at run time.
 */
package theme;

public abstract class DimensionTokens {

    public static final int f;
    public static final float a;
    public static final int g;
    public static final float b;
    public static final int h;
    public static final float c;
    public static final int i;
    public static final int j;
    public static final float d;
    public static final int k;
    public static final float e;


    static {
        // Reading the field initializes BaseDimensions first.
        float baseValue = BaseDimensions.a;
        f = 18;
        a = 0.38F;
        g = 18;
        b = 0.38F;
        h = 18;
        c = 0.38F;
        i = 18;
        j = 19;
        d = 24.0F;
        k = 19;
        e = d;
    }


}
