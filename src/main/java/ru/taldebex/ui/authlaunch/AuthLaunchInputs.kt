/*
 * Composables that draw the sign-in form fields. Each of the three login variants draws its field
 * through the private LoginField, then a divider, then a password slot passed in by the caller,
 * typically PasswordInput. Login fields use ImeAction.Next, while the password field's action key
 * and handler come from the caller. All fields fill the width and use the title3 style. Test tags
 * let UI tests find the login field and the password field.
 */
package ru.taldebex.ui.authlaunch

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.divider.AppDivider
import ru.taldebex.core.designsystem.components.input.AppTextField
import ru.taldebex.core.designsystem.components.input.PhoneVisualTransformation
import ru.taldebex.core.designsystem.theme.AppTheme

/** Account number field, then a divider and the [password] field. */
@Composable
internal fun LoginInput(
    login: String,
    onLogin: (String) -> Unit,
    password: @Composable () -> Unit,
) {
    LoginField(login, onLogin, R.string.auth_signin_account_placeholder, KeyboardType.Number)
    AppDivider()
    // The slot is drawn last, so the caller alone sets the password's enabled state and IME
    // action.
    password()
}

/** E-mail field, then a divider and the [password] field. */
@Composable
internal fun EmailInput(
    email: String,
    onEmail: (String) -> Unit,
    password: @Composable () -> Unit,
) {
    LoginField(email, onEmail, R.string.auth_signin_email_placeholder, KeyboardType.Email)
    AppDivider()
    password()
}

/**
 * Phone field holding the national digits; they are shown formatted once something is typed, so
 * the placeholder stays visible while the field is empty.
 */
@Composable
internal fun PhoneInput(
    phone: String,
    onPhone: (String) -> Unit,
    password: @Composable () -> Unit,
) {
    // For example, an empty value keeps VisualTransformation.None and the placeholder is drawn.
    // After the first digit, display goes through the phone formatter, while onPhone still
    // receives the untransformed text.
    LoginField(
        phone,
        onPhone,
        R.string.auth_signin_phone_placeholder,
        KeyboardType.Phone,
        if (phone.isNotEmpty()) PhoneVisualTransformation else VisualTransformation.None,
    )
    AppDivider()
    password()
}

/** Masked password field; the keyboard action key runs [onImeAction]. */
@Composable
internal fun PasswordInput(
    value: String,
    onValue: (String) -> Unit,
    enabled: Boolean,
    imeAction: ImeAction,
    onImeAction: () -> Unit,
) {
    // onAny sends every action key to onImeAction, whichever imeAction is set. Only this field can
    // be disabled.
    AppTextField(
        value = value,
        onValueChange = onValue,
        modifier = Modifier.fillMaxWidth().testTag("passEditText"),
        placeholder = stringResource(R.string.auth_signin_password),
        textStyle = AppTheme.typography.title3,
        enabled = enabled,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = imeAction),
        keyboardActions = KeyboardActions(onAny = { onImeAction() }),
        visualTransformation = PasswordVisualTransformation(),
    )
}

/**
 * No keyboardActions are passed, so the Next key falls back to the text field's default handling.
 */
@Composable
private fun LoginField(
    value: String,
    onValue: (String) -> Unit,
    @StringRes placeholder: Int,
    keyboardType: KeyboardType,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // All three kinds share the tag "loginEditText", so tests find the login field whatever kind
    // is selected.
    AppTextField(
        value = value,
        onValueChange = onValue,
        modifier = Modifier.fillMaxWidth().testTag("loginEditText"),
        placeholder = stringResource(placeholder),
        textStyle = AppTheme.typography.title3,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Next),
        visualTransformation = visualTransformation,
    )
}
