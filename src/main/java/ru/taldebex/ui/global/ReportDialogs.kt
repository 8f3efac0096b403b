package ru.taldebex.ui.global

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.dialog.AppAlertDialog

/**
 * Dialogs of the diagnostics report: the consent question, or the failure with a retry.
 */
@Composable
fun DiagnosticsReportDialogs(
    consentVisible: Boolean,
    errorVisible: Boolean,
    onConsentConfirmed: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Consent takes precedence: when both flags are true, only the consent dialog is shown.
    if (consentVisible) {
        AppAlertDialog(
            title = stringResource(R.string.report_consent_title),
            confirmText = stringResource(R.string.report_consent_confirm),
            onConfirm = onConsentConfirmed,
            onDismiss = onDismiss,
            message = stringResource(R.string.report_consent_text),
            dismissText = stringResource(R.string.main_cancel),
        )
    } else if (errorVisible) {
        // Retrying confirms the consent again, so the archive is built anew.
        AppAlertDialog(
            title = stringResource(R.string.report_error_title),
            confirmText = stringResource(R.string.report_retry),
            onConfirm = onConsentConfirmed,
            onDismiss = onDismiss,
            message = stringResource(R.string.report_error_text),
            dismissText = stringResource(R.string.main_cancel),
        )
    }
    // Neither flag set: nothing is drawn.
}
