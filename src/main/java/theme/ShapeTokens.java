/*
 * Two Weight tokens, Weight.z and Weight.y, which TypographyTokens reads.
 */
package theme;

import fonts.Weight;

public abstract class ShapeTokens {

    public static final Weight a = Weight.z;
    public static final Weight b = Weight.y;


}
