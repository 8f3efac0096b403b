/*
 * Builds one TypeStyle at class initialization, a copy of TypeStyle.base with PlatformStyles.a and
 * a LineStyle of 0 and LineAlignment.a; TextStyleTokens copies it for each of its styles.
 */
package theme;

import platform.PlatformStyles;

import style.LineAlignment;
import style.LineStyle;

import text.TypeStyle;

public abstract class DefaultTextStyle {

    public static final TypeStyle a;

    static {
        final LineStyle placeholderVerticalAlign;
        placeholderVerticalAlign = new LineStyle(0, LineAlignment.a);
        a = TypeStyle.copy(TypeStyle.base, 0, 0, null, null, 0, 0, 0L, PlatformStyles.a, placeholderVerticalAlign, 15204351);
    }

}
