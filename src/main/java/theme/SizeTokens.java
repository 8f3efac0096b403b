/*
 * Size tokens: a copies BaseDimensions.d, and the rest are fixed ints and floats.
 */
package theme;

public abstract class SizeTokens {

    public static final float a = BaseDimensions.d;

    public static final int b = 3;
    public static final int c = 4;
    public static final int d = 4;
    public static final int e = 2;

    public static final float f = 48.0F;

    public static final float g = 68.0F;
}
