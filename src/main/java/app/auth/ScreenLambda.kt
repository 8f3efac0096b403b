/*
 * Builds the auth, profile, menu and chat UI pieces as factory functions that take UI state and
 * action holders and return composable lambdas with a receiver scope (box, column, row, lazy item
 * or Modifier) for callers to plug into their layouts. State only flows in as values read while
 * the returned lambda composes, and user input flows out through the action callbacks, so these
 * functions hold no state of their own. The exception is autofillModifier, which remembers an
 * autofill node and registers it with the ambient autofill tree. None of the functions here call
 * one another.
 */
package app.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import menu.MenuItemTexts
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.button.AppButton
import ru.taldebex.core.designsystem.components.button.AppTextButton
import ru.taldebex.core.designsystem.components.input.AppTextField
import ru.taldebex.core.designsystem.components.input.autofill
import ru.taldebex.core.designsystem.components.sheet.SheetCloseButton
import ru.taldebex.core.designsystem.components.state.BlockingLoader
import ru.taldebex.core.designsystem.theme.AppColors
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.ui.auth.AuthFormInset
import ru.taldebex.ui.auth.AuthSubtitle
import ru.taldebex.ui.authlaunch.AuthHeaderSpacing
import ru.taldebex.ui.authlaunch.AuthKindSelector
import ru.taldebex.ui.authlaunch.AuthLaunchActions
import ru.taldebex.ui.authlaunch.AuthLaunchFields
import ru.taldebex.ui.authlaunch.AuthLaunchFooter
import ru.taldebex.ui.authlaunch.AuthLaunchUiState
import ru.taldebex.ui.authlaunch.AuthTopImageHeight
import ru.taldebex.ui.code.CodeInputActions
import ru.taldebex.ui.code.CodeInputUiState
import ru.taldebex.ui.profile.ProfileActions
import ru.taldebex.ui.profile.ProfileUiState
import ru.taldebex.ui.recovery.RecoveryActions
import ru.taldebex.ui.recovery.RecoveryUiState
import ru.tmtka.itpc.android.R as ChatR

/**
 * Returns a lambda over BoxWithConstraintsScope so it can read maxHeight. The image is drawn
 * first, the column over it, and BlockingLoader last so it stacks above both while loading or
 * reportInProgress is true. The column's minimum height is maxHeight minus the status bar top and
 * navigation bar bottom insets, e.g. 800dp minus 24dp and 48dp gives 728dp.
 */
internal fun authLaunchContent(
    state: AuthLaunchUiState,
    actions: AuthLaunchActions,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.auth_top),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().height(AuthTopImageHeight),
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.Crop,
    )
    val statusBarsHeight = with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp() }
    val barsHeight = with(LocalDensity.current) { WindowInsets.navigationBars.getBottom(this).toDp() } + statusBarsHeight
    Column(
        // The column takes at least the height left between the system bars.
        modifier = Modifier
            .systemBarsPadding()
            .verticalScroll(rememberScrollState())
            .heightIn(min = maxHeight - barsHeight)
            .padding(AppSpacing.space16),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(AuthHeaderSpacing))
        Text(
            text = stringResource(R.string.auth_signin_title),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title1Bold,
        )
        Spacer(Modifier.height(AppSpacing.space20))
        // The selector shows state.kind and reports a new choice through actions.onKind. The
        // fields below receive the whole state and actions.
        AuthKindSelector(state.kind, actions.onKind)
        Spacer(Modifier.height(AppSpacing.space20))
        AuthLaunchFields(state, actions)
        Spacer(Modifier.height(AppSpacing.space20))
        // Enabled only while state.loginEnabled is true. The "login" test tag lets UI tests find
        // the button.
        AppButton(
            text = stringResource(R.string.auth_signin_enter),
            onClick = actions.onEnter,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AuthFormInset)
                .testTag("login"),
            enabled = state.loginEnabled,
        )
        Spacer(Modifier.height(AppSpacing.space20))
        AppTextButton(
            text = stringResource(R.string.auth_signin_forgot),
            onClick = actions.onForgot,
        )
        // With the column's minimum height set, this weighted spacer takes any leftover height, so
        // the footer sits at the bottom when the form is shorter than the screen. When the form is
        // taller, the column scrolls instead.
        Spacer(Modifier.weight(1f))
        AuthLaunchFooter(state.version, actions)
    }
    BlockingLoader(state.loading || state.reportInProgress)
}

/**
 * The field is disabled while loading. Typed input and autofilled SMS codes both go through
 * actions.onCode, so the state sees one source of updates. The IME Done key calls onSubmit.
 */
internal fun codeInputContent(
    state: CodeInputUiState,
    actions: CodeInputActions,
): @Composable ColumnScope.() -> Unit = {
    AuthSubtitle(stringResource(R.string.auth_verify_subtitle))
    AppTextField(
        value = state.code,
        onValueChange = actions.onCode,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AuthFormInset)
            .autofill(AutofillType.SmsOtpCode, actions.onCode)
            .testTag("codeInput"),
        placeholder = stringResource(R.string.auth_verify_placeholder),
        textStyle = AppTheme.typography.largeTitleMedium,
        textAlign = TextAlign.Center,
        enabled = !state.loading,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { actions.onSubmit() }),
    )
    if (state.canResend) {
        // Shown only when canResend is true. The recovery flag picks between the recovery and SMS
        // wording, and a tap calls onResend.
        AppTextButton(
            text = stringResource(
                if (state.recovery) R.string.auth_verify_resend_recovery else R.string.auth_verify_resend_sms
            ),
            onClick = actions.onResend,
            modifier = Modifier.testTag("codeResend"),
        )
    } else {
        // While resend is not allowed, this shows a countdown instead. resendSeconds is passed as
        // the format argument to the chosen string, e.g. 30 fills the timer text with 30.
        Text(
            text = stringResource(
                if (state.recovery) R.string.auth_verify_resend_recovery_timer else R.string.auth_verify_resend_sms_timer,
                state.resendSeconds,
            ),
            modifier = Modifier.padding(horizontal = AuthFormInset),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )
    }
}

/**
 * The label is one of two fixed literals, chosen by colors.isLight. The whole full-width row is
 * clickable and calls onToggle. The text uses colors.accent from the passed colors, not the theme.
 */
internal fun themeToggleItem(
    colors: AppColors,
    onToggle: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    Text(
        text = if (colors.isLight) {
            "\u0421\u0432\u0435\u0442\u043b\u0430\u044f \u0442\u0435\u043c\u0430 \u00b7 \u043d\u0430\u0436\u043c\u0438, \u0447\u0442\u043e\u0431\u044b \u0441\u043c\u0435\u043d\u0438\u0442\u044c"
        } else {
            "\u0422\u0451\u043c\u043d\u0430\u044f \u0442\u0435\u043c\u0430 \u00b7 \u043d\u0430\u0436\u043c\u0438, \u0447\u0442\u043e\u0431\u044b \u0441\u043c\u0435\u043d\u0438\u0442\u044c"
        },
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onToggle)
            .padding(AppSpacing.space16),
        color = colors.accent,
        style = AppTheme.typography.footnoteMedium,
    )
}

/**
 * The action arrives as State, so the click reads action.value at click time and runs the latest
 * lambda, not one fixed when this content was built. The menu is dismissed before the action runs.
 */
internal fun menuItemContent(
    onDismiss: () -> Unit,
    action: State<() -> Unit>,
): @Composable ColumnScope.() -> Unit = {
    DropdownMenuItem(
        text = MenuItemTexts.label,
        onClick = {
            onDismiss()
            action.value()
        },
    )
}

/**
 * Meant as a text field decoration box that sets a minimum height of 40dp with 16dp horizontal and
 * 9dp vertical padding. The placeholder and the field share the Box at CenterStart, so they
 * overlap, with the field drawn on top.
 */
internal fun composerDecorationBox(
    text: String,
    colorScheme: ColorScheme,
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    Box(
        modifier = Modifier
            .defaultMinSize(minHeight = 40.dp)
            .padding(horizontal = 16.dp, vertical = 9.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Placeholder is shown only while the composer is empty.
        if (text.isEmpty()) {
            Text(
                text = stringResource(ChatR.string.bridatec_composer_hint),
                color = colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        // Called on every pass, whether or not the placeholder shows, because the text field
        // displays input only where innerTextField is composed.
        innerTextField()
    }
}

/**
 * Enabled only when canSave is true and loading is false. For example, canSave true with loading
 * true leaves the button disabled, so no save can start while loading is set.
 */
internal fun profileSaveAction(
    actions: ProfileActions,
    state: ProfileUiState,
): @Composable RowScope.() -> Unit = {
    AppTextButton(
        text = stringResource(R.string.profile_save_button),
        onClick = actions.onSave,
        style = AppTheme.typography.bodyBold,
        enabled = state.canSave && !state.loading,
    )
}

/**
 * The login field turns off capitalization and autocorrect and uses the email keyboard. The Done
 * key and the button both call onNext. The field is disabled while loading, but the button depends
 * only on buttonEnabled.
 */
internal fun recoveryContent(
    state: RecoveryUiState,
    actions: RecoveryActions,
): @Composable ColumnScope.() -> Unit = {
    AuthSubtitle(stringResource(R.string.auth_recover_subtitle))
    AppTextField(
        value = state.input,
        onValueChange = actions.onLogin,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AuthFormInset)
            .testTag("recoveryLogin"),
        placeholder = stringResource(R.string.auth_recover_login),
        textStyle = AppTheme.typography.title3,
        enabled = !state.loading,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.None,
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(onDone = { actions.onNext() }),
    )
    AppButton(
        text = stringResource(R.string.auth_continue),
        onClick = actions.onNext,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AuthFormInset)
            .testTag("recoveryNext"),
        enabled = state.buttonEnabled,
    )
}

/**
 * Returns a composable Modifier extension. rememberUpdatedState keeps the newest onFill, so the
 * node, remembered per autofillType, is rebuilt only when the type changes and not when the
 * callback changes.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal fun autofillModifier(
    onFill: (String) -> Unit,
    autofillType: AutofillType,
): @Composable Modifier.() -> Modifier = {
    val autofill = LocalAutofill.current
    val currentOnFill = rememberUpdatedState(onFill)
    val node = remember(autofillType) {
        // The node forwards filled text through currentOnFill.value, so a fill reaches whatever
        // onFill was passed on the latest composition.
        AutofillNode(autofillTypes = listOf(autofillType), onFill = { currentOnFill.value(it) })
    }
    // Registers the node so the platform can fill it.
    LocalAutofillTree.current += node
    onGloballyPositioned { node.boundingBox = it.boundsInWindow() }
        .onFocusChanged {
            // Each global positioning updates the node's window bounds, so the platform knows
            // where the field is. Gaining focus requests autofill for the node and losing focus
            // cancels it. When LocalAutofill is null, the ?. calls do nothing.
            if (it.isFocused) {
                autofill?.requestAutofillForNode(node)
            } else {
                autofill?.cancelAutofillForNode(node)
            }
        }
}

internal fun sheetContent(
    onClose: (() -> Unit)?,
    content: @Composable ColumnScope.() -> Unit,
): @Composable ColumnScope.() -> Unit = {
    if (onClose != null) {
        // The close button appears only when onClose is not null, and it is placed before the
        // content in the column. The content is always composed, with or without the button.
        SheetCloseButton(onClose)
    }
    content()
}
