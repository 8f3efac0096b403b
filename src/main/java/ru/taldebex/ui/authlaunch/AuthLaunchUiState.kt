/*
 * Immutable sign-in screen state, from which it derives the login to submit and whether sign-in
 * may start.
 */
package ru.taldebex.ui.authlaunch

import ru.taldebex.core.designsystem.components.input.PhoneInput
import ru.taldebex.ui.global.looksLikeEmail

data class AuthLaunchUiState(
    val kind: LoginKind = LoginKind.ACCOUNT,
    val login: String = "",
    val password: String = "",
    val version: String = "",
    val loading: Boolean = false,
    val reportInProgress: Boolean = false,
    val reportConsentVisible: Boolean = false,
    val reportErrorVisible: Boolean = false,
) {
    val submittedLogin: String?
        get() =
            when (kind) {
                LoginKind.ACCOUNT -> login.takeIf { it.isNotEmpty() }
                LoginKind.PHONE -> PhoneInput.username(login)
                LoginKind.EMAIL -> login.trim().takeIf { it.looksLikeEmail() }
            }

    val loginEnabled: Boolean
        get() =
            password.isNotEmpty() &&
                submittedLogin != null &&
                !loading &&
                !reportInProgress
}
