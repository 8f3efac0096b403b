package ru.taldebex.core.designsystem.components.button;

import ru.taldebex.core.designsystem.theme.AppTheme;

import u0.m_2;

public final class AppButtonDefaults {
    public static final int $stable = 0;
    public static final float iconOnlySize;
    public static final float iconSize;
    public static final AppButtonDefaults INSTANCE = new AppButtonDefaults();

    static {
        // These are stored as raw floats, and the getters below return them unchanged.
        iconSize = 20;
        iconOnlySize = 28;
    }

    public final float getIconOnlySize_D9Ej5fM() {
        return iconOnlySize;
    }

    public final float getIconSize_D9Ej5fM() {
        return iconSize;
    }

    /**
     * The changed argument is never read, and every theme lookup passes 6.
     */
    public final AppButtonColors danger(m_2 composeScope, int changed) {
        AppTheme appTheme = AppTheme.INSTANCE;
        AppButtonColors appButtonColors = new AppButtonColors(appTheme.getColors(composeScope, 6).getDangerContainer_0d7_KjU(), appTheme.getColors(composeScope, 6).getDanger_0d7_KjU(), null);
        return appButtonColors;
    }

    public final AppButtonColors primary(m_2 composeScope, int changed) {
        AppTheme appTheme = AppTheme.INSTANCE;
        AppButtonColors appButtonColors = new AppButtonColors(appTheme.getColors(composeScope, 6).getAccent_0d7_KjU(), appTheme.getColors(composeScope, 6).getOnAccent_0d7_KjU(), null);
        return appButtonColors;
    }

    /**
     * Puts accent in the second position, where primary puts it in the first.
     */
    public final AppButtonColors secondary(m_2 composeScope, int changed) {
        AppTheme appTheme = AppTheme.INSTANCE;
        AppButtonColors appButtonColors = new AppButtonColors(appTheme.getColors(composeScope, 6).getBackgroundBase_0d7_KjU(), appTheme.getColors(composeScope, 6).getAccent_0d7_KjU(), null);
        return appButtonColors;
    }
}
