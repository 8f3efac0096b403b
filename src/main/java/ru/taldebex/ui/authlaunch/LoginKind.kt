package ru.taldebex.ui.authlaunch

/**
 * What the user signs in with. The order is the order of the segments on the login screen.
 */
enum class LoginKind {
    ACCOUNT,
    PHONE,
    EMAIL,
}
