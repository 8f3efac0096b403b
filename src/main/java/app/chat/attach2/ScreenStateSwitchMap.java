/*
 * Maps ScreenState ordinals to switch case numbers: ordinal 2 to 1, 0 to 2, 1 to 3 and 3 to 4.
 */
package app.chat.attach2;

import app.state.ScreenState;

public abstract class ScreenStateSwitchMap {
    public static final int[] $SwitchMap$app$state$ScreenState;

    static {
        // The array is as long as ScreenState.values(), and any ordinal not set below stays 0.
        int[] is = new int[ScreenState.values().length];
        try {
            is[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$state$ScreenState = is;
    }
}
