package ru.taldebex.ui.authlaunch

/**
 * Callbacks of the login screen, handed to [AuthLaunchScreen] as one object.
 */
class AuthLaunchActions(
    val onSelectKind: (LoginKind) -> Unit,
    val onLogin: (String) -> Unit,
    val onPassword: (String) -> Unit,
    val onSigninClick: () -> Unit,
    val onForgot: () -> Unit,
    val onSignup: () -> Unit,
    val onVersion: () -> Unit,
    val onVersionLongClick: () -> Unit,
)
