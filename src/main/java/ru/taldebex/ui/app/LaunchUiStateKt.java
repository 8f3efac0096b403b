package ru.taldebex.ui.app;

public final class LaunchUiStateKt {
    /**
     * loggedIn and not on TV gives Main. On TV, loggedIn gives Auth. Otherwise completed
     * onboarding gives Auth, and all false gives Onboarding.
     */
    public static final LaunchRoute resolveLaunchRoute(
            boolean onTv,
            boolean loggedIn,
            boolean onboardingCompleted) {
        if (loggedIn && !onTv) {
            return LaunchRoute.Main;
        }
        if (loggedIn || onboardingCompleted) {
            return LaunchRoute.Auth;
        }
        return LaunchRoute.Onboarding;
    }
}
