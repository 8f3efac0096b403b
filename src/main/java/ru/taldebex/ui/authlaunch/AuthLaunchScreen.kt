/*
 * Draws the sign-in screen purely from an AuthLaunchUiState and hands every tap, text change and
 * IME action to a callback in AuthLaunchActions, keeping no state of its own. A fixed-width form
 * column sits between two equal weighted spacers, so it is centred in the height left above the
 * footer. The field group chooses one input composable per login kind, and every branch shares the
 * same login text and the same password field. The footer ends with the version text, whose tap
 * and long press call two separate actions.
 */
package ru.taldebex.ui.authlaunch

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.button.AppTextButton
import ru.taldebex.core.designsystem.components.control.AppSegmentedControl
import ru.taldebex.core.designsystem.components.input.AppFieldGroup
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.ui.auth.authFormInset

/**
 * Given to the form column with Modifier.width, so the column is exactly this wide and its
 * fillMaxWidth children, such as the sign-in button, span the full 250dp.
 */
private val formMaxWidth = 250f.dp
private val footerHeight = 64f.dp

/** Login form: login kind switcher, credential fields and the footer with the app version. */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AuthLaunchScreen(
    state: AuthLaunchUiState,
    actions: AuthLaunchActions,
) {
    // testTagsAsResourceId exposes the testTag strings used below, such as loginSubmit, as
    // resource ids, so test tools outside Compose such as UI Automator can find them;
    // mergeDescendants = false keeps each child its own semantics node.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.backgroundElevated)
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This spacer and the one after the form take equal shares of the spare height, which
            // places the form midway between the top and the footer.
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier.width(formMaxWidth),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(AppSpacing.space6),
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(AppSpacing.space2),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    LoginKindSwitcher(
                        kind = state.kind,
                        onKind = actions.onSelectKind,
                    )
                    // The switcher and the fields share this inner column so the tighter space2
                    // gap applies between them, while the outer space6 gap separates the pair from
                    // the button.
                    AuthLaunchFields(
                        state = state,
                        actions = actions,
                    )
                }
                // Enabled only through loginEnabled, so the button stays off until the password is
                // non-empty and the login is valid for the selected kind, and also while loading
                // or while a report is in progress.
                Button(
                    onClick = actions.onSigninClick,
                    enabled = state.loginEnabled,
                    modifier = Modifier.fillMaxWidth().testTag("loginSubmit"),
                    content = { Text(text = stringResource(R.string.auth_signin_action)) },
                )
                // The way into the password recovery flow.
                AppTextButton(
                    text = stringResource(R.string.auth_signin_forgot),
                    onClick = actions.onForgot,
                    modifier = Modifier.testTag("forgotPassword"),
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            AuthFooter(
                text = state.version,
                actions = actions,
            )
        }
    }
}

@Composable
private fun AuthLaunchFields(
    state: AuthLaunchUiState,
    actions: AuthLaunchActions,
) {
    AppFieldGroup(modifier = Modifier.fillMaxWidth().padding(horizontal = authFormInset)) {
        // Every branch reads and writes state.login, so text typed under one kind stays when the
        // user switches kind, and submittedLogin then judges it by the new kind's rules.
        when (state.kind) {
            // The password field is passed as a slot lambda, leaving its placement to the kind's
            // input; it is disabled while loading, and its Go key calls onSigninClick just as the
            // button does.
            LoginKind.ACCOUNT ->
                LoginInput(
                    login = state.login,
                    onLogin = actions.onLogin,
                    password = {
                        PasswordInput(
                            value = state.password,
                            onValue = actions.onPassword,
                            enabled = !state.loading,
                            imeAction = ImeAction.Go,
                            onImeAction = actions.onSigninClick,
                        )
                    },
                )
            LoginKind.EMAIL ->
                EmailInput(
                    email = state.login,
                    onEmail = actions.onLogin,
                    password = {
                        PasswordInput(
                            value = state.password,
                            onValue = actions.onPassword,
                            enabled = !state.loading,
                            imeAction = ImeAction.Go,
                            onImeAction = actions.onSigninClick,
                        )
                    },
                )
            LoginKind.PHONE ->
                PhoneInput(
                    phone = state.login,
                    onPhone = actions.onLogin,
                    password = {
                        PasswordInput(
                            value = state.password,
                            onValue = actions.onPassword,
                            enabled = !state.loading,
                            imeAction = ImeAction.Go,
                            onImeAction = actions.onSigninClick,
                        )
                    },
                )
        }
    }
}

@Composable
private fun AuthFooter(
    text: String,
    actions: AuthLaunchActions,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.auth_signin_no_account),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body,
        )
        AppTextButton(
            text = stringResource(R.string.auth_signin_signup),
            onClick = actions.onSignup,
            modifier = Modifier.testTag("registration"),
        )
        // minimumInteractiveComponentSize keeps the touch target at least the Material minimum
        // even for short version text, and since combinedClickable comes before padding, the
        // padded area is part of the target too.
        Box(
            modifier = Modifier
                .minimumInteractiveComponentSize()
                .combinedClickable(
                    onLongClick = actions.onVersionLongClick,
                    onClick = actions.onVersion,
                )
                .padding(AppSpacing.space4),
            contentAlignment = Alignment.CenterEnd,
        ) {
            Text(
                text = text,
                color = AppTheme.colors.textPlaceholder,
                style = AppTheme.typography.caption,
            )
        }
    }
}

/** Segmented control: account / phone / email. */
@Composable
private fun LoginKindSwitcher(
    kind: LoginKind,
    onKind: (LoginKind) -> Unit,
) {
    val labels =
        persistentListOf(
            stringResource(R.string.auth_signin_account),
            stringResource(R.string.auth_signin_phone),
            stringResource(R.string.auth_signin_email),
        )
    // The selected index is kind.ordinal, and a tapped index maps back through LoginKind.entries.
    // Labels must follow the order of the LoginKind entries, or a tap selects the
    // wrong kind.
    AppSegmentedControl(
        items = labels,
        selectedIndex = kind.ordinal,
        onItemSelected = { index -> onKind(LoginKind.entries[index]) },
        modifier = Modifier.padding(horizontal = authFormInset),
    )
}
