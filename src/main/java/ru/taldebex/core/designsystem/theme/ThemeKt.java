package ru.taldebex.core.designsystem.theme;

import app.compose.ComposableContent;
import app.compose.ComposeFunctionWrapper;

import c1.g_2;

import d8.h_2;

import gf.e_2;

import u0.d_2;
import u0.g1_2;
import u0.h1_2;
import u0.m_2;
import u0.p_2;

public final class ThemeKt {
    public static final void AppTheme(boolean darkTheme, e_2 content, m_2 composer, int changed, int defaults) {
        p_2 composerImpl = (p_2) composer;
        composerImpl.T(-305441078);
        int dirty;
        if ((changed & 6) == 0) {
            int darkThemeBits;
            // When bit 1 of defaults is set, darkTheme was not passed, so it is not compared and
            // is recorded as 2. The value 4 is recorded only when darkTheme was passed and g
            // returns true.
            if ((defaults & 1) == 0 && composerImpl.g(darkTheme)) {
                darkThemeBits = 4;
            } else {
                darkThemeBits = 2;
            }
            dirty = changed | darkThemeBits;
        } else {
            dirty = changed;
        }
        // skip the body when the parameters are unchanged and the composer allows skipping
        if ((((changed & 0x30) == 0 ? dirty | (composerImpl.h(content) ? 32 : 16) : dirty) & 0x13) == 18 && composerImpl.x()) {
            composerImpl.L();
        } else {
            composerImpl.N();
            if ((changed & 1) != 0 && !composerImpl.w()) {
                composerImpl.L();
                int darkThemeDefault = defaults & 1;
            } else if ((defaults & 1) != 0) {
                // A missing darkTheme is resolved during composition, so it can differ from one
                // composition to the next.
                darkTheme = h_2.x(composerImpl);
            }
            composerImpl.q();
            // Only the colours depend on darkTheme. Typography always uses the default set, and a
            // new AppShapes is built on every run of the body.
            AppColors appColors = darkTheme ? ColorKt.getDarkColors() : ColorKt.getLightColors();
            d_2.b(new g1_2[]{ColorKt.getLocalColors().a(appColors), TypographyKt.getLocalTypography().a(TypographyKt.getDefaultTypography()), ShapeKt.getLocalShapes().a(new AppShapes(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 127, null))}, g_2.b(-2132493430, new ComposableContent(appColors, 0, content), composerImpl), composerImpl, 56);
        }
        h1_2 scope = composerImpl.r();
        if (scope != null) {
            // This stores the resolved darkTheme but passes defaults unchanged. When bit 1 is set,
            // a re-run therefore resolves darkTheme again.
            scope.d = new ComposeFunctionWrapper(darkTheme, content, changed, defaults, 0);
        }
    }
}
