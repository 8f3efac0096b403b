@file:JvmName("LaunchUiStateKt")

package ru.taldebex.ui.app

/**
 * loggedIn and not on TV gives Main. On TV, loggedIn gives Auth. Otherwise completed
 * onboarding gives Auth, and all false gives Onboarding.
 */
fun resolveLaunchRoute(
    onTv: Boolean,
    loggedIn: Boolean,
    onboardingCompleted: Boolean,
): LaunchRoute {
    if (loggedIn && !onTv) {
        return LaunchRoute.Main
    }
    if (loggedIn || onboardingCompleted) {
        return LaunchRoute.Auth
    }
    return LaunchRoute.Onboarding
}
