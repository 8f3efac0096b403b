package ru.taldebex.ui.auth.flow;

import com.github.terrakok.cicerone.Screen;

import ru.taldebex.navigation.Screens;

/**
 * Flow fragment of signing in: it starts on the auth launch (login) screen; attach and injection
 * come from Hilt_AuthFlowFragment.
 */
public final class AuthFlowFragment extends Hilt_AuthFlowFragment {
    public static final int $stable = 8;

    @Override
    public Screen getLaunchScreen() {
        return Screens.INSTANCE.getAuthLaunchScreen();
    }
}
