package ru.taldebex.core.designsystem.theme;

import app.core.a0_2;
import app.core.e_2;
import app.core.u_2;

public final class AppMotion {
    public static final int $stable = 0;
    public static final AppMotion INSTANCE = new AppMotion();
    /**
     * These are the four points of the CSS ease-in-out curve. easeOut below is the CSS ease-out
     * curve, which differs only in its first value: 0 instead of 0.42.
     */
    public static final u_2 easeInOut = new u_2(0.42f, 0.0f, 0.58f, 1.0f);
    public static final u_2 easeOut = new u_2(0.0f, 0.0f, 0.58f, 1.0f);

    public final u_2 getEaseInOut() {
        return easeInOut;
    }

    public final u_2 getEaseOut() {
        return easeOut;
    }

    /**
     * overlay uses 250 and easeOut, while standard uses 350 and easeInOut. The other two arguments
     * are the same in both.
     */
    public final <T> a0_2 overlay() {
        return e_2.r(250, 0, easeOut, 2);
    }

    public final <T> a0_2 standard() {
        return e_2.r(350, 0, easeInOut, 2);
    }
}
