package ru.taldebex.ui.main.flow;

import ru.taldebex.navigation.Screens;

import y6.n_2;

public final class MainFlowFragment extends Hilt_MainFlowFragment {
    public static final int $stable = 8;

    @Override
    public n_2 getLaunchScreen() {
        return Screens.INSTANCE.getDetailAccountScreen();
    }
}
