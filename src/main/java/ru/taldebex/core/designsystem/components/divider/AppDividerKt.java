package ru.taldebex.core.designsystem.components.divider;

import androidx.compose.foundation.layout.c_2;

import g1.n_2;
import g1.q;

import n1.w_2;

import app.ui.compose3.d3;

import ru.taldebex.core.designsystem.theme.AppTheme;

import dividers.AppDividerUpdateBlock;
import dividers.AppVerticalDividerUpdateBlock;

import u0.h1_2;
import u0.m_2;
import u0.p_2;

public final class AppDividerKt {
    public static final void AppDivider_vlEVYhg(q composeModifier, float startIndent, float alpha, long color, m_2 composeScope, final int changed, final int defaults) {
        p_2 composer = (p_2) composeScope;
        composer.T(1690387836);
        int modifierDefault = defaults & 1;
        int dirty;
        // The slot layout matches AppAlertDialog: modifier mask 6, startIndent 48, alpha 384,
        // color 3072. A defaulted parameter sets both bits of its slot.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.f(composeModifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int startIndentDefault = defaults & 2;
        if (startIndentDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.c(startIndent) ? 32 : 16;
        }
        int alphaDefault = defaults & 4;
        if (alphaDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.c(alpha) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            int colorBits;
            // A defaulted color never gets 2048, because its value is read from the theme inside
            // the body.
            if ((defaults & 8) == 0 && composer.e(color)) {
                colorBits = 2048;
            } else {
                colorBits = 1024;
            }
            dirty |= colorBits;
        }
        q modifier;
        // Skipped only when the masked bits equal 1170 and x() is true. The arguments then reach
        // the update block untouched.
        if ((dirty & 1171) == 1170 && composer.x()) {
            composer.L();
            modifier = composeModifier;
        } else {
            composer.N();
            // With bit 0 of changed set and w() false, the given arguments are kept and no
            // defaults are applied.
            if ((changed & 1) != 0 && !composer.w()) {
                composer.L();
                modifier = composeModifier;
            } else {
                // Defaults are no start indent, alpha 1.0 so the color keeps its own alpha, and
                // the theme's separator color.
                modifier = modifierDefault != 0 ? n_2.a : composeModifier;
                if (startIndentDefault != 0) {
                    startIndent = 0;
                }
                if (alphaDefault != 0) {
                    alpha = 1.0f;
                }
                if ((defaults & 8) != 0) {
                    color = AppTheme.INSTANCE.getColors(composer, 6).getSeparator_0d7_KjU();
                }
            }
            composer.q();
            // alpha scales the color's own alpha channel
            d3.g(c_2.m(modifier, startIndent, 0.0f, 0.0f, 0.0f, 14), 0.0f, w_2.b(w_2.d(color) * alpha, color), composer, 48, 0);
        }
        h1_2 scope = composer.r();
        if (scope != null) {
            scope.d = new AppDividerUpdateBlock(modifier, startIndent, alpha, color, changed, defaults);
        }
    }

    public static final void AppVerticalDivider_FNF3uiM(q composeModifier, float alpha, long color, m_2 composeScope, final int changed, final int defaults) {
        p_2 composer = (p_2) composeScope;
        composer.T(-1088646100);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.f(composeModifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int alphaDefault = defaults & 2;
        if (alphaDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.c(alpha) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= (defaults & 4) == 0 && composer.e(color) ? 256 : 128;
        }
        q modifier;
        if ((dirty & 147) == 146 && composer.x()) {
            composer.L();
            modifier = composeModifier;
        } else {
            composer.N();
            if ((changed & 1) != 0 && !composer.w()) {
                composer.L();
                if ((defaults & 4) != 0) {
                    dirty &= -897;
                }
            } else {
                if (modifierDefault != 0) {
                    composeModifier = n_2.a;
                }
                if (alphaDefault != 0) {
                    alpha = 1.0f;
                }
                if ((defaults & 4) != 0) {
                    color = AppTheme.INSTANCE.getColors(composer, 6).getSeparator_0d7_KjU();
                    dirty &= -897;
                }
            }
            modifier = composeModifier;
            composer.q();
            // dirty & 14 passes the modifier's slot state through to d3.l, whose first argument is
            // the modifier.
            d3.l(modifier, 0.0f, w_2.b(w_2.d(color) * alpha, color), composer, (dirty & 14) | 48);
        }
        h1_2 scope = composer.r();
        if (scope != null) {
            scope.d = new AppVerticalDividerUpdateBlock(modifier, alpha, color, changed, defaults);
        }
    }
}
