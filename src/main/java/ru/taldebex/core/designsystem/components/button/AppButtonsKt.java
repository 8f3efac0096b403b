package ru.taldebex.core.designsystem.components.button;

import androidx.compose.foundation.layout.d_2;

import b0.g1_2;
import b0.h1_2;

import c1.b_2;
import c1.g_2;

import g1.n_2;
import g1.q;

import gf.a_2;
import gf.c_2;

import ui.ButtonContentLambdas;
import app.chat.ui.DiagnosticComposable;

import n1.t0_2;
import n1.w_2;

import o2.i0_2;

import app.chat.attach2.MessageContentLambda;

import app.ui.compose3.n4;

import ru.taldebex.core.designsystem.R;
import ru.taldebex.core.designsystem.theme.AppSpacing;
import ru.taldebex.core.designsystem.theme.AppTheme;
import ru.taldebex.core.designsystem.theme.ShapeKt;

import u0.l_2;
import u0.p_2;

import w.m_2;

import actions.SemanticsLambdas;

import icons.IconContentLambda;

import restart.ButtonBodyRestartLambda;
import restart.IconButtonRestartLambda;
import restart.TextButtonRestartLambda;

public final class AppButtonsKt {
    /**
     * Resolves a fallback for every parameter whose bit is set in defaults, then hands drawing to
     * AppButtonBody. The restart lambda keeps the original changed and defaults, so a re-run
     * resolves those fallbacks again.
     */
    public static final void AppButton(String text, a_2 onClick, q modifier, AppButtonColors colors, Integer icon, boolean enabled, boolean loading, i0_2 textStyle, t0_2 shape, m_2 border, u0.m_2 composeScope, int changed, int defaults) {
        p_2 composeRecomposer = (p_2) composeScope;
        composeRecomposer.T(-1507750893);
        // Fold the change state of every argument into the dirty flags
        int dirty;
        // Each parameter owns a 3-bit slot in dirty, and text's slot starts at bit 1. When the
        // caller left a slot at 0, the argument is compared here, and the slot gets 4 if it
        // changed or 2 if it did not.
        if ((changed & 0x6) == 0) {
            dirty = (composeRecomposer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composeRecomposer.h(onClick) ? 32 : 16;
        }
        int modifierDefault = defaults & 0x4;
        q modifier1 = modifier;
        if (modifierDefault != 0) {
            // A defaulted parameter gets both upper bits of its slot set, so its passed value is
            // never compared.
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composeRecomposer.f(modifier) ? 256 : 128;
        }
        AppButtonColors colors1 = colors;
        if ((changed & 0xc00) == 0) {
            // The passed colors value is compared only when it was given. A defaulted one is
            // marked 1024 because its value is computed later from the theme.
            if ((defaults & 0x8) == 0) {
                dirty |= composeRecomposer.f(colors) ? 2048 : 1024;
            } else {
                dirty |= 1024;
            }
        }
        int iconDefault = defaults & 0x10;
        Integer icon1 = icon;
        if (iconDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composeRecomposer.f(icon) ? 16384 : 8192;
        }
        int enabledDefault = defaults & 0x20;
        if (enabledDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composeRecomposer.g(enabled) ? 131072 : 65536;
        }
        int loadingDefault = defaults & 0x40;
        if (loadingDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composeRecomposer.g(loading) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= (defaults & 0x80) == 0 && composeRecomposer.f(textStyle) ? 8388608 : 4194304;
        }
        int shapeDefault = defaults & 0x100;
        if (shapeDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composeRecomposer.f(shape) ? 67108864 : 33554432;
        }
        int borderDefault = defaults & 0x200;
        if (borderDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composeRecomposer.f(border) ? 536870912 : 268435456;
        }
        i0_2 textStyle1;
        t0_2 shape1;
        m_2 border1;
        // 306783378 is 0x12492492, which is the mask minus one. Equality therefore needs bit 0
        // clear and each slot's "same" bit (2, 16, 128, ...) set. A defaulted slot also passes
        // this test. Only then, and when x() agrees, is the work skipped with the inputs kept.
        if ((dirty & 0x12492493) == 306783378 && composeRecomposer.x()) {
            composeRecomposer.L();
            shape1 = shape;
            textStyle1 = textStyle;
            border1 = border;
        } else {
            composeRecomposer.N();
            // When bit 0 of changed is set and w() is false, the caller's values are kept and no
            // fallback is computed. Only the theme-derived slots are cleared: ~0x1c00 clears bits
            // 10-12 for colors, and 0xfe3fffff clears bits 22-24 for textStyle.
            if ((changed & 1) != 0 && !composeRecomposer.w()) {
                composeRecomposer.L();
                if ((defaults & 0x8) != 0) {
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x80) != 0) {
                    dirty &= 0xfe3fffff;
                }
                textStyle1 = textStyle;
                shape1 = shape;
                border1 = border;
            } else {
                // Fallbacks here are primary colours, bodySemibold text, capsule shape, no icon,
                // no border, enabled, and not loading.
                if (modifierDefault != 0) {
                    modifier1 = n_2.a;
                }
                if ((defaults & 0x8) != 0) {
                    colors1 = AppButtonDefaults.INSTANCE.primary(composeRecomposer, 6);
                    dirty &= ~0x1c00;
                }
                if (iconDefault != 0) {
                    icon1 = null;
                }
                enabled = enabledDefault != 0 ? true : enabled;
                if (loadingDefault != 0) {
                    loading = false;
                }
                if ((defaults & 0x80) != 0) {
                    textStyle1 = AppTheme.INSTANCE.getTypography(composeRecomposer, 6).getBodySemibold();
                    dirty &= 0xfe3fffff;
                } else {
                    textStyle1 = textStyle;
                }
                shape1 = shapeDefault != 0 ? ShapeKt.getCapsuleShape() : shape;
                if (borderDefault != 0) {
                    border1 = null;
                } else {
                    border1 = border;
                }
            }
            // Closes the section that N() opened before the fallbacks were resolved.
            composeRecomposer.q();
            String loadingLabel = jf.a_2.H(composeRecomposer, R.string.ds_loading);
            q buttonModifier;
            if (loading) {
                // While loading, the modifier carries the localized loading label
                composeRecomposer.R(-1544611930);
                boolean labelChanged = composeRecomposer.f(loadingLabel);
                Object cached = composeRecomposer.G();
                // The cached lambda is rebuilt only when the label changed or the slot still holds
                // l_2.a. Otherwise the stored lambda is reused.
                if (labelChanged || cached == l_2.a) {
                    cached = new SemanticsLambdas(loadingLabel, 22);
                    composeRecomposer.b0(cached);
                }
                buttonModifier = m2.m_2.b(modifier1, false, (c_2) cached);
                composeRecomposer.p(false);
            } else {
                // Both branches open a group with R under their own key and close it with
                // p(false), so the calls stay balanced whichever way loading goes.
                composeRecomposer.R(-1544610149);
                composeRecomposer.p(false);
                buttonModifier = modifier1;
            }
            h1_2 contentPadding = androidx.compose.foundation.layout.c_2.a(2, AppSpacing.INSTANCE.getSpace24_D9Ej5fM());
            b_2 content = g_2.b(-205631401, new ButtonContentLambdas(icon1, text, textStyle1, 5), composeRecomposer);
            int shifted3 = dirty >> 3;
            int shifted6 = dirty >> 6;
            // Realigns these slots to AppButtonBody's. dirty >> 3 moves onClick (bits 4-6) and
            // colors (bits 10-12) down one slot. dirty >> 6 moves enabled, loading, shape and
            // border down two, so enabled's bits 16-18 land on 10-12. modifier's slot is left 0,
            // so buttonModifier is compared there. 0x6030000 fixes the contentPadding and content
            // slots.
            AppButtonBody(onClick, buttonModifier, colors1, enabled, loading, contentPadding, shape1, border1, content, composeRecomposer,
                    shifted6 & 0x1c00 | (shifted3 & 0x380 | (shifted3 & 0xe | 0x6030000)) | 0xe000 & shifted6 | 0x380000 & shifted6
                    | shifted6 & 0x1c00000, 0);
        }
        u0.h1_2 scope = composeRecomposer.r();
        if (scope != null) {
            scope.d = new MessageContentLambda(text, onClick, modifier1, colors1, icon1, enabled, loading, textStyle1, shape1, border1, changed, defaults);
        }
    }

    /**
     * Icon-only variant. Its default colours are secondary, it is never loading, and its padding
     * comes from space16.
     */
    public static final void AppIconButton(int icon, String contentDescription, a_2 onClick, q modifier, AppButtonColors colors, boolean enabled, u0.m_2 composeScope, int changed, int defaults) {
        p_2 composeRecomposer = (p_2) composeScope;
        composeRecomposer.T(2044054007);
        int dirty;
        if ((changed & 0x6) == 0) {
            dirty = (composeRecomposer.d(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composeRecomposer.f(contentDescription) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composeRecomposer.h(onClick) ? 256 : 128;
        }
        int modifierDefault = defaults & 0x8;
        q modifier1 = modifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composeRecomposer.f(modifier) ? 2048 : 1024;
        }
        AppButtonColors colors1 = colors;
        if ((changed & 0x6000) == 0) {
            if ((defaults & 0x10) == 0) {
                dirty |= composeRecomposer.f(colors) ? 16384 : 8192;
            } else {
                dirty |= 8192;
            }
        }
        int enabledDefault = defaults & 0x20;
        if (enabledDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composeRecomposer.g(enabled) ? 131072 : 65536;
        }
        // 74898 is 0x12492, which is the mask minus one. This is the same skip test as in
        // AppButton, applied over six slots.
        if ((dirty & 0x12493) == 74898 && composeRecomposer.x()) {
            composeRecomposer.L();
        } else {
            composeRecomposer.N();
            if ((changed & 1) != 0 && !composeRecomposer.w()) {
                composeRecomposer.L();
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
            } else {
                modifier1 = modifierDefault != 0 ? n_2.a : modifier1;
                if ((defaults & 0x10) != 0) {
                    colors1 = AppButtonDefaults.INSTANCE.secondary(composeRecomposer, 6);
                    dirty &= ~0xe000;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
            }
            composeRecomposer.q();
            h1_2 contentPadding = androidx.compose.foundation.layout.c_2.a(2, AppSpacing.INSTANCE.getSpace16_D9Ej5fM());
            b_2 content = g_2.b(-2086052557, new IconContentLambda(icon, contentDescription), composeRecomposer);
            int shifted6 = dirty >> 6;
            // A defaults value of 192 sets AppButtonBody's shape (0x40) and border (0x80) bits, so
            // the null values here become the capsule shape and no border. dirty >> 6 moves the
            // slots at bits 7-18 down to 1-12. 0x6036000 fixes the loading, contentPadding and
            // content slots.
            AppButtonBody(onClick, modifier1, colors1, enabled, false, contentPadding, null, null, content, composeRecomposer,
                    shifted6 & 0xe | 0x6036000 | shifted6 & 0x70 | shifted6 & 0x380 | shifted6 & 0x1c00, 192);
        }
        u0.h1_2 scope = composeRecomposer.r();
        if (scope != null) {
            scope.d = new IconButtonRestartLambda(icon, contentDescription, onClick, modifier1, colors1, enabled, changed, defaults);
        }
    }

    /**
     * Calls n4.c directly instead of AppButtonBody. It has no fixed height and no loading state,
     * uses a w_2.f container, and uses a factor of 0.5 when disabled instead of 0.4.
     */
    public static final void AppTextButton_3f6hBDE(String text, a_2 onClick, q modifier, i0_2 textStyle, long color, boolean enabled, g1_2 contentPadding, u0.m_2 composeScope, int changed, int defaults) {
        p_2 composeRecomposer = (p_2) composeScope;
        composeRecomposer.T(-843322649);
        int dirty;
        if ((changed & 0x6) == 0) {
            dirty = (composeRecomposer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composeRecomposer.h(onClick) ? 32 : 16;
        }
        int modifierDefault = defaults & 0x4;
        q modifier1 = modifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composeRecomposer.f(modifier) ? 256 : 128;
        }
        i0_2 textStyle1 = textStyle;
        if ((changed & 0xc00) == 0) {
            if ((defaults & 0x8) == 0) {
                dirty |= composeRecomposer.f(textStyle) ? 2048 : 1024;
            } else {
                dirty |= 1024;
            }
        }
        if ((changed & 0x6000) == 0) {
            // color is compared only when it was given. A defaulted color is filled later from the
            // theme accent.
            dirty |= (defaults & 0x10) == 0 && composeRecomposer.e(color) ? 16384 : 8192;
        }
        int enabledDefault = defaults & 0x20;
        if (enabledDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composeRecomposer.g(enabled) ? 131072 : 65536;
        }
        int paddingDefault = defaults & 0x40;
        g1_2 contentPadding1 = contentPadding;
        if (paddingDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composeRecomposer.f(contentPadding) ? 1048576 : 524288;
        }
        // 599186 is 0x92492, which is the mask minus one. This is the same skip test as in
        // AppButton.
        if ((dirty & 0x92493) == 599186 && composeRecomposer.x()) {
            composeRecomposer.L();
        } else {
            composeRecomposer.N();
            if ((changed & 1) != 0 && !composeRecomposer.w()) {
                composeRecomposer.L();
                if ((defaults & 0x8) != 0) {
                    dirty &= ~0x1c00;
                }
                // Keeps the caller's values and clears the textStyle slot (bits 10-12) and the
                // color slot (bits 13-15) when those were defaulted.
                dirty = (defaults & 0x10) != 0 ? dirty & ~0xe000 : dirty;
            } else {
                if (modifierDefault != 0) {
                    modifier1 = n_2.a;
                }
                if ((defaults & 0x8) != 0) {
                    textStyle1 = AppTheme.INSTANCE.getTypography(composeRecomposer, 6).getBody();
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x10) != 0) {
                    color = AppTheme.INSTANCE.getColors(composeRecomposer, 6).getAccent_0d7_KjU();
                    dirty &= ~0xe000;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (paddingDefault != 0) {
                    AppSpacing appSpacing = AppSpacing.INSTANCE;
                    float space8_D9Ej5fM = appSpacing.getSpace8_D9Ej5fM();
                    float space12_D9Ej5fM = appSpacing.getSpace12_D9Ej5fM();
                    // The default padding alternates space8 and space12 over its four values.
                    contentPadding1 = new h1_2(space8_D9Ej5fM, space12_D9Ej5fM, space8_D9Ej5fM, space12_D9Ej5fM);
                }
            }
            composeRecomposer.q();
            // dirty >> 3 moves onClick into bits 1-3. dirty >> 9 moves enabled from bits 16-18 to
            // 7-9, and dirty << 3 moves color from bits 13-15 to 16-18.
            n4.c(onClick, bh.g_2.H(modifier1, enabled ? 1.0f : 0.5f), enabled, ShapeKt.getCapsuleShape(), w_2.f, color, 0.0f, null, null,
                    g_2.b(-700145230, new ButtonContentLambdas(contentPadding1, text, textStyle1, 6), composeRecomposer), composeRecomposer,
                    dirty >> 3 & 0xe | 0x6c00 | dirty >> 9 & 0x380 | dirty << 3 & 0x70000, 960);
        }
        u0.h1_2 scope = composeRecomposer.r();
        if (scope != null) {
            scope.d = new TextButtonRestartLambda(text, onClick, modifier1, textStyle1, color, enabled, contentPadding1, changed, defaults);
        }
    }

    /**
     * Shared body for AppButton and AppIconButton. It uses a fixed buttonHeight, a factor of 0.4
     * when disabled, and the colours from AppButtonColors. Only shape (0x40) and border (0x80)
     * have fallbacks here.
     */
    public static final void AppButtonBody(a_2 onClick, q modifier, AppButtonColors colors, boolean enabled, boolean loading, h1_2 contentPadding, t0_2 shape, m_2 border, b_2 content, u0.m_2 composeScope, int changed, int defaults) {
        p_2 composeRecomposer = (p_2) composeScope;
        composeRecomposer.T(-1231855497);
        int dirty;
        if ((changed & 0x6) == 0) {
            dirty = (composeRecomposer.h(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composeRecomposer.f(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composeRecomposer.f(colors) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composeRecomposer.g(enabled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composeRecomposer.g(loading) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composeRecomposer.f(contentPadding) ? 131072 : 65536;
        }
        int shapeDefault = defaults & 0x40;
        t0_2 shape1 = shape;
        if (shapeDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composeRecomposer.f(shape) ? 1048576 : 524288;
        }
        int borderDefault = defaults & 0x80;
        m_2 border1 = border;
        if (borderDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composeRecomposer.f(border) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composeRecomposer.h(content) ? 67108864 : 33554432;
        }
        // 38347922 is 0x2492492, which is the mask minus one. This is the same skip test, applied
        // over all nine slots.
        if ((dirty & 0x2492493) == 38347922 && composeRecomposer.x()) {
            composeRecomposer.L();
        } else {
            // Here the fallbacks are applied on every run that is not skipped, with no check of
            // bit 0.
            if (shapeDefault != 0) {
                shape1 = ShapeKt.getCapsuleShape();
            }
            if (borderDefault != 0) {
                border1 = null;
            }
            q sizedModifier = bh.g_2.H(d_2.e(modifier, AppSpacing.INSTANCE.getButtonHeight_D9Ej5fM()), enabled ? 1.0f : 0.4f);
            // A loading button stays visible but does not accept clicks
            boolean clickable = enabled && !loading;
            // onClick stays in bits 1-3. dirty >> 9 moves shape from bits 19-21 to 10-12, and
            // dirty << 3 moves border from bits 22-24 to 25-27.
            n4.c(onClick, sizedModifier, clickable, shape1, colors.getContainer_0d7_KjU(), colors.getContent_0d7_KjU(), 0.0f, border1, null,
                    g_2.b(-457479806, new DiagnosticComposable(contentPadding, loading, colors, content), composeRecomposer), composeRecomposer,
                    dirty & 0xe | dirty >> 9 & 0x1c00 | dirty << 3 & 0xe000000, 704);
        }
        u0.h1_2 scope = composeRecomposer.r();
        if (scope != null) {
            scope.d = new ButtonBodyRestartLambda(onClick, modifier, colors, enabled, loading, contentPadding, shape1, border1, content, changed, defaults);
        }
    }
}
