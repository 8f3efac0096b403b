/*
 * Lays out the password form. The two masked fields sit in one group with a divider between them
 * and send every keystroke to actions, and the save button below follows state.buttonEnabled.
 * While state.loading is set, both fields are disabled and the scaffold gets the same flag.
 * PasswordTextField fixes the shared look, the password keyboard and the test tag of each field.
 */
package ru.taldebex.ui.password

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.button.AppButton
import ru.taldebex.core.designsystem.components.divider.AppDivider
import ru.taldebex.core.designsystem.components.input.AppFieldGroup
import ru.taldebex.core.designsystem.components.input.AppTextField
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.ui.auth.AuthPushedScreen
import ru.taldebex.ui.auth.authFormInset

/**
 * The new password and its repeat in one field group; Done on the repeat field saves when the
 * button would.
 */
@Composable
fun PasswordScreen(state: PasswordUiState, actions: PasswordActions) {
    // isRecovery picks the heading: recovery gets the recover title, a new user the plain one.
    val title = stringResource(if (state.isRecovery) R.string.auth_new_password_recover_title else R.string.auth_new_password_title)
    AuthPushedScreen(title, { actions.onBack.invoke() }, state.loading) {
        AppFieldGroup(Modifier.fillMaxWidth().padding(horizontal = authFormInset)) {
            // Next moves focus on to the repeat field, and this field's Done handler is empty.
            PasswordTextField(state.pass, { actions.onPass.invoke(it) }, stringResource(R.string.auth_new_password_password), !state.loading, ImeAction.Next, {}, "newPassword")
            AppDivider()
            // Done checks buttonEnabled itself, because the keyboard stays active while the button
            // is disabled. That way Done never saves what the button would refuse.
            PasswordTextField(
                state.passRepeat, { actions.onPassRepeat.invoke(it) }, stringResource(R.string.auth_new_password_repeat), !state.loading, ImeAction.Done,
                { if (state.buttonEnabled) actions.onSave.invoke() }, "newPasswordRepeat",
            )
        }
        // Calls the same onSave as Done on the repeat field and is enabled only by buttonEnabled.
        AppButton(
            text = stringResource(R.string.auth_new_password_submit),
            onClick = { actions.onSave.invoke() },
            modifier = Modifier.fillMaxWidth().padding(horizontal = authFormInset).testTag("newPasswordSave"),
            enabled = state.buttonEnabled,
        )
    }
}

/**
 * Uses a password keyboard with the given IME action and masks the characters. onDone runs only
 * for a Done action; Next keeps its default focus move.
 */
@Composable
private fun PasswordTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    enabled: Boolean,
    imeAction: ImeAction,
    onDone: () -> Unit,
    tag: String,
) = AppTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = Modifier.fillMaxWidth().testTag(tag),
    placeholder = label,
    textStyle = AppTheme.typography.title3,
    enabled = enabled,
    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = imeAction),
    keyboardActions = KeyboardActions(onDone = { onDone() }),
    visualTransformation = PasswordVisualTransformation(),
)
