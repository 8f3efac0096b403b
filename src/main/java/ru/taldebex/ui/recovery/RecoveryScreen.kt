package ru.taldebex.ui.recovery

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.button.AppButton
import ru.taldebex.core.designsystem.components.input.AppTextField
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.ui.auth.AuthPushedScreen
import ru.taldebex.ui.auth.AuthSubtitle
import ru.taldebex.ui.auth.authFormInset

/**
 * The login is typed exactly as entered, with no capitalization or autocorrect, and the Done key
 * runs the same onNext as the button.
 */
@Composable
fun RecoveryScreen(state: RecoveryUiState, actions: RecoveryActions) {
    AuthPushedScreen(stringResource(R.string.auth_recover_title), { actions.onBack.invoke() }, state.loading) {
        AuthSubtitle(stringResource(R.string.auth_recover_subtitle))
        AppTextField(
            value = state.input,
            onValueChange = { actions.onLogin.invoke(it) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = authFormInset).testTag("recoveryLogin"),
            placeholder = stringResource(R.string.auth_recover_login),
            textStyle = AppTheme.typography.title3,
            enabled = !state.loading,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = { actions.onNext.invoke() }),
        )
        AppButton(
            text = stringResource(R.string.auth_continue),
            onClick = { actions.onNext.invoke() },
            modifier = Modifier.fillMaxWidth().padding(horizontal = authFormInset).testTag("recoveryNext"),
            enabled = state.buttonEnabled,
        )
    }
}
