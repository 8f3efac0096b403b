/*
 * Draws the verification-code form inside AuthPushedScreen: a subtitle, a centred code field, and
 * below them either a resend button or a countdown text. The screen keeps no state of its own.
 * Everything shown follows CodeInputUiState, and every user input goes back through
 * CodeInputActions. state.loading is passed to AuthPushedScreen and also disables the field.
 */
package ru.taldebex.ui.code

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.button.AppTextButton
import ru.taldebex.core.designsystem.components.input.AppTextField
import ru.taldebex.core.designsystem.components.input.autofill
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.ui.auth.AuthPushedScreen
import ru.taldebex.ui.auth.AuthSubtitle
import ru.taldebex.ui.auth.authFormInset

/**
 * The code field is disabled while a request is loading. An SMS code supplied by autofill goes
 * through the same onCode path as typed input, and the Done key submits.
 */
@Composable
fun CodeInputScreen(state: CodeInputUiState, actions: CodeInputActions) {
    // The title is resolved here from the local Context because the state holds a TextResource.
    AuthPushedScreen(state.title.resolve(LocalContext.current), { actions.onBack.invoke() }, state.loading) {
        AuthSubtitle(stringResource(R.string.auth_verify_subtitle))
        // NumberPassword asks for a digit keypad. No visual transformation is set, so the typed
        // code stays visible.
        AppTextField(
            value = state.code,
            onValueChange = { actions.onCode.invoke(it) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = authFormInset)
                .autofill(AutofillType.SmsOtpCode) { actions.onCode.invoke(it) }
                .testTag("codeInput"),
            placeholder = stringResource(R.string.auth_verify_placeholder),
            textStyle = AppTheme.typography.largeTitleMedium,
            textAlign = TextAlign.Center,
            enabled = !state.loading,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { actions.onSubmit.invoke() }),
        )
        // Exactly one of the two branches is drawn. While canResend is false, the countdown text
        // stands in for the button.
        if (state.canResend) {
            // The label depends on whether the code came from the recovery flow or the SMS.
            AppTextButton(
                text = stringResource(
                    if (state.recovery) R.string.auth_verify_resend_recovery else R.string.auth_verify_resend_sms
                ),
                onClick = { actions.onResend.invoke() },
                modifier = Modifier.testTag("codeResend"),
            )
        } else {
            // stringResource formats state.timer into the chosen string, so a timer of 42 shows as
            // 42. The same inset as the field keeps the text aligned with it.
            Text(
                text = stringResource(
                    if (state.recovery) R.string.auth_verify_resend_recovery_timer else R.string.auth_verify_resend_sms_timer,
                    state.timer,
                ),
                modifier = Modifier.padding(horizontal = authFormInset),
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )
        }
    }
}
