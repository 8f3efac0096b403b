/*
 * Draws the phone step inside the auth scaffold. The title and subtitle come as text resources
 * from state and are resolved here. The single phone field sends each change to onPhone, and both
 * the keyboard's Done and the continue button lead to onNext. PhoneVisualTransformation only
 * changes how the number is shown; state.phone keeps the text as typed.
 */
package ru.taldebex.ui.phoneinput

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.button.AppButton
import ru.taldebex.core.designsystem.components.input.AppTextField
import ru.taldebex.core.designsystem.components.input.PhoneVisualTransformation
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.ui.auth.AuthPushedScreen
import ru.taldebex.ui.auth.AuthSubtitle
import ru.taldebex.ui.auth.authFormInset

/**
 * Compose entry for the phone‑input screen; renders it inside the auth scaffold.
 */
@Composable
fun PhoneInputScreen(state: PhoneInputUiState, actions: PhoneInputActions) {
    // Taken once per composition and used to resolve both text resources.
    val context = LocalContext.current
    // The title is resolved against the current context on every run that is not skipped.
    AuthPushedScreen(state.title.resolve(context), { actions.onBack.invoke() }, state.loading) {
        // The subtitle text is chosen in state, not here; this only resolves it.
        AuthSubtitle(state.subtitle.resolve(context))
        // The field is disabled while loading; the button uses buttonEnabled separately.
        AppTextField(
            value = state.phone,
            onValueChange = { actions.onPhone.invoke(it) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = authFormInset).testTag("phoneEditText"),
            placeholder = stringResource(R.string.auth_signup_phone),
            textStyle = AppTheme.typography.title3,
            enabled = !state.loading,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { if (state.buttonEnabled) actions.onNext.invoke() }),
            // Маска телефона только для непустого ввода
            visualTransformation = if (state.phone.isEmpty()) VisualTransformation.None else PhoneVisualTransformation,
        )
        // Done on the keyboard checks buttonEnabled itself, because the keyboard stays active
        // while this button is disabled; both then call the same onNext.
        AppButton(
            text = stringResource(R.string.auth_continue),
            onClick = { actions.onNext.invoke() },
            modifier = Modifier.fillMaxWidth().padding(horizontal = authFormInset).testTag("phoneNext"),
            enabled = state.buttonEnabled,
        )
    }
}
