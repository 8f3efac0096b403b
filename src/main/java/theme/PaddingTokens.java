/*
 * Five CornerShape tokens from CornerShapes.rounded, one radius each: a 28, b 4, c 16, d 12, e 8.
 */
package theme;

import shape.CornerShape;
import shape.CornerShapes;

public abstract class PaddingTokens {

    public static final CornerShape a = CornerShapes.rounded(28.0F);
    public static final CornerShape b = CornerShapes.rounded(4.0F);
    public static final CornerShape c = CornerShapes.rounded(16.0F);
    public static final CornerShape d = CornerShapes.rounded(12.0F);
    public static final CornerShape e = CornerShapes.rounded(8.0F);
}
