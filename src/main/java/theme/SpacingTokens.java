/*
 * Three float tokens; b copies a, so both are 4.
 */
package theme;

public abstract class SpacingTokens {

    public static final float a = 4.0F;
    public static final float b = a;
    public static final float c = 48.0F;
}
