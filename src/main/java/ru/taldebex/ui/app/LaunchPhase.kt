package ru.taldebex.ui.app

/**
 * Where the start of the app is: the system splash still shown, handed back to the system splash
 * (the activity came up from the lock screen), or done.
 */
enum class LaunchPhase {
    System,
    HandoffToSystemSplash,
    Done,
}
