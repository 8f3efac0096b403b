package ru.taldebex.ui.app

/**
 * The first root screen chosen at launch.
 */
enum class LaunchRoute {
    Onboarding,
    Auth,
    Main,
}
