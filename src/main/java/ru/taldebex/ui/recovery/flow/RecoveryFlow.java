/*
 * Flow fragment whose first screen is the one Screens.INSTANCE.getRecoveryScreen() returns.
 * Hilt_RecoveryFlow injects it on attach.
 */
package ru.taldebex.ui.recovery.flow;

import ru.taldebex.navigation.Screens;

import com.github.terrakok.cicerone.Screen;

public final class RecoveryFlow extends Hilt_RecoveryFlow {

    public static final int $stable = 8;

    @Override
    public Screen getLaunchScreen() {
        return Screens.INSTANCE.getRecoveryScreen();
    }
}
