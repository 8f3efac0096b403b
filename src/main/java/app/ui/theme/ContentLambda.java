/*
 * Two-mode callback for ContentHost, with the mode chosen by the constructor that was used. Mode 0
 * wraps the content with the two ContentHost values, derived from the params' icons and variant.
 * Mode 1 calls ContentHost.render again with the stored params and content. Both modes return
 * z_2.a.
 */
package app.ui.theme;

import c1.b_2;

import se.z_2;

import u0.g1_2;
import u0.m_2;
import u0.p_2;

public final class ContentLambda implements gf.e_2 {
    public final int mode;
    public final ThemeParams params;
    public final b_2 content;

    // Restart variant: re-runs ContentHost.render; the passed flags are not stored.
    public ContentLambda(ThemeParams themeParams, b_2 composeLambda, int i) {
        this.mode = 1;
        this.params = themeParams;
        this.content = composeLambda;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        z_2 unit = z_2.a;
        b_2 composeLambda = this.content;
        ThemeParams themeParams = this.params;
        m_2 composeScope = (m_2) obj;
        Integer num = (Integer) obj2;
        switch (this.mode) {
            case 0:
                // Only when the low two bits equal 2, as with num = 2 or num = 6, can x() cause an
                // early L() return. With num = 1 or num = 3, the code always falls through and
                // builds the content.
                if ((num.intValue() & 3) == 2) {
                    p_2 composeRecomposer = (p_2) composeScope;
                    if (composeRecomposer.x()) {
                        composeRecomposer.L();
                        return unit;
                    }
                }
                // icons is passed to defaultContent and variant to emptyContent; the array keeps
                // that order when it is handed with content to u0.d_2.b.
                g1_2 defaultContent = ContentHost.defaultContent.a(themeParams.icons);
                g1_2 emptyContent = ContentHost.emptyContent.a(themeParams.variant);
                u0.d_2.b(new g1_2[]{defaultContent, emptyContent}, composeLambda, composeScope, 8);
                return unit;
            default:
                ContentHost.render(themeParams, composeLambda, composeScope, u0.d_2.V(49));
                return unit;
        }
    }

    public ContentLambda(ThemeParams themeParams, b_2 composeLambda) {
        this.mode = 0;
        this.params = themeParams;
        this.content = composeLambda;
    }
}
