package ru.taldebex.core.designsystem.theme;

import u0.f1_2;
import u0.m_2;
import u0.p_2;

public final class AppTheme {
    public static final int $stable;
    public static final AppTheme INSTANCE;

    static {
        AppTheme appTheme = new AppTheme();
        INSTANCE = appTheme;
        $stable = 0;
    }

    /**
     * Returns whatever is currently provided for the colours local. The composer must be a p_2,
     * and the provided value must be an AppColors; otherwise a cast throws.
     */
    public final AppColors getColors(m_2 composer, int i) {
        p_2 composerImpl = (p_2) composer;
        f1_2 composeLocal = ColorKt.getLocalColors();
        Object current = composerImpl.k(composeLocal);
        return (AppColors) current;
    }

    /**
     * Same lookup as getColors, but for the shapes local.
     */
    public final AppShapes getShapes(m_2 composer, int i) {
        p_2 composerImpl = (p_2) composer;
        f1_2 composeLocal = ShapeKt.getLocalShapes();
        Object current = composerImpl.k(composeLocal);
        return (AppShapes) current;
    }

    public final AppTypography getTypography(m_2 composer, int i) {
        p_2 composerImpl = (p_2) composer;
        f1_2 composeLocal = TypographyKt.getLocalTypography();
        Object current = composerImpl.k(composeLocal);
        return (AppTypography) current;
    }
}
