package ru.taldebex.ui.authlaunch

import ru.taldebex.core.designsystem.components.input.PhoneInput

/** Version label shown in the footer of the login screen. */
private const val VERSION_LABEL = "v2.9.26"

internal fun AuthLaunchUiState.initialized(): AuthLaunchUiState = copy(version = VERSION_LABEL)

/** A new kind starts with an empty login field; the password stays. */
internal fun AuthLaunchUiState.kindSelected(kind: LoginKind): AuthLaunchUiState = copy(kind = kind, login = "")

internal fun AuthLaunchUiState.loginChanged(input: String): AuthLaunchUiState =
    when (kind) {
        LoginKind.ACCOUNT -> copy(login = input.filter(Char::isDigit).take(AuthLaunchViewModel.ACCOUNT_MAX_LENGTH))
        LoginKind.PHONE -> copy(login = PhoneInput.normalizeLogin(input))
        LoginKind.EMAIL -> copy(login = input)
    }

internal fun AuthLaunchUiState.passChanged(input: String): AuthLaunchUiState = copy(password = input)

internal fun AuthLaunchUiState.signInProgress(): AuthLaunchUiState = copy(loading = true)

internal fun AuthLaunchUiState.signInFailed(): AuthLaunchUiState = copy(loading = false)

internal fun AuthLaunchUiState.startReportConsent(): AuthLaunchUiState =
    copy(reportConsentVisible = true, reportErrorVisible = false)

internal fun AuthLaunchUiState.startReportBuilding(): AuthLaunchUiState =
    copy(reportConsentVisible = false, reportInProgress = true)

/** Ends a report flow whatever its outcome: no dialog and nothing in progress. */
internal fun AuthLaunchUiState.finishReportBuilding(): AuthLaunchUiState =
    copy(reportInProgress = false, reportConsentVisible = false, reportErrorVisible = false)
