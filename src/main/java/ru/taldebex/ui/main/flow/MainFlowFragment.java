/*
 * A flow fragment whose launch screen is the detail-account screen from Screens; its dependencies
 * arrive through its Hilt_MainFlowFragment base.
 */
package ru.taldebex.ui.main.flow;

import ru.taldebex.navigation.Screens;

import com.github.terrakok.cicerone.Screen;

public final class MainFlowFragment extends Hilt_MainFlowFragment {
    public static final int $stable = 8;

    @Override
    public Screen getLaunchScreen() {
        return Screens.INSTANCE.getDetailAccountScreen();
    }
}
