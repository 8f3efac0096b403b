/*
 * Wraps caller content in a themed scope. render passes the params' color scheme, shapes and
 * typography to o1_2.a along with a mode-0 ContentLambda, which supplies the two static b2_2
 * values below. Afterwards a mode-1 ContentLambda is stored in d of the group returned by r(), and
 * that lambda calls render again with the same params and content.
 */
package app.ui.theme;

import c1.b_2;
import c1.g_2;

import app.ui.compose3.b5_2;
import app.ui.compose3.o1_2;
import app.ui.compose3.p0_2;

import u0.b2_2;
import u0.h1_2;
import u0.m_2;
import u0.p_2;

public abstract class ContentHost {
    public static final b2_2 defaultContent;
    public static final b2_2 emptyContent;

    static {
        // These are ValueSupplier types 11 and 12; changing either number changes which case
        // produces the value.
        ValueSupplier valueSupplier = new ValueSupplier(11);
        defaultContent = new b2_2(valueSupplier);
        ValueSupplier valueSupplier2 = new ValueSupplier(12);
        emptyContent = new b2_2(valueSupplier2);
    }

    public static final void render(ThemeParams themeParams, b_2 composeLambda, m_2 composeScope, int i) {
        p_2 composeComposer = (p_2) composeScope;
        composeComposer.T(-202404030);
        // Skipped only when the params are unchanged and the composer allows skipping
        if ((((composeComposer.f(themeParams) ? 4 : 2) | i) & 0x13) != 18 || !composeComposer.x()) {
            p0_2 colorPalette = themeParams.colorScheme;
            b5_2 typography = themeParams.typography;
            ContentLambda composableLambda = new ContentLambda(themeParams, composeLambda);
            o1_2.a(colorPalette, themeParams.shapes, typography, g_2.b(2080088342, composableLambda, composeComposer), composeComposer, 3072, 0);
        } else {
            composeComposer.L();
        }
        h1_2 endRestartGroup = composeComposer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ContentLambda(themeParams, composeLambda, i);
        }
    }
}
