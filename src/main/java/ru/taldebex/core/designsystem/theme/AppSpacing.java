package ru.taldebex.core.designsystem.theme;

/**
 * A spacing scale plus values named by role. Each getter returns the raw float stored in its
 * field.
 */
public final class AppSpacing {
    public static final int $stable = 0;
    public static final AppSpacing INSTANCE = new AppSpacing();
    public static final float space2;
    public static final float space4;
    public static final float space6;
    public static final float space8;
    public static final float space10;
    public static final float space12;
    public static final float space16;
    public static final float space18;
    public static final float space20;
    public static final float space24;
    public static final float space32;
    public static final float screenHorizontal;
    public static final float authHorizontal;
    public static final float mainHorizontal;
    public static final float mainStackGap;
    public static final float buttonHeight;
    public static final float formRowMinHeight;

    static {
        space2 = 2;
        space4 = 4;
        space6 = 6;
        space8 = 8;
        space10 = 10;
        space12 = 12;
        space16 = 16;
        space18 = 18;
        space20 = 20;
        space24 = 24;
        space32 = 32;
        // Role values are copied from the scale, so they must be assigned after it. For example,
        // changing space16 also changes screenHorizontal, which is 16 today. authHorizontal is 32,
        // mainHorizontal is 12 and mainStackGap is 2.
        screenHorizontal = space16;
        authHorizontal = space32;
        mainHorizontal = space12;
        mainStackGap = space2;
        // These two are fixed numbers, not taken from the scale: 52 and 68.
        buttonHeight = 52;
        formRowMinHeight = 68;
    }

    public final float getAuthHorizontal_D9Ej5fM() {
        return authHorizontal;
    }

    public final float getButtonHeight_D9Ej5fM() {
        return buttonHeight;
    }

    public final float getFormRowMinHeight_D9Ej5fM() {
        return formRowMinHeight;
    }

    public final float getMainHorizontal_D9Ej5fM() {
        return mainHorizontal;
    }

    public final float getMainStackGap_D9Ej5fM() {
        return mainStackGap;
    }

    public final float getScreenHorizontal_D9Ej5fM() {
        return screenHorizontal;
    }

    public final float getSpace10_D9Ej5fM() {
        return space10;
    }

    public final float getSpace12_D9Ej5fM() {
        return space12;
    }

    public final float getSpace16_D9Ej5fM() {
        return space16;
    }

    public final float getSpace18_D9Ej5fM() {
        return space18;
    }

    public final float getSpace2_D9Ej5fM() {
        return space2;
    }

    public final float getSpace20_D9Ej5fM() {
        return space20;
    }

    public final float getSpace24_D9Ej5fM() {
        return space24;
    }

    public final float getSpace32_D9Ej5fM() {
        return space32;
    }

    public final float getSpace4_D9Ej5fM() {
        return space4;
    }

    public final float getSpace6_D9Ej5fM() {
        return space6;
    }

    public final float getSpace8_D9Ej5fM() {
        return space8;
    }
}
