/*
 * Draws the add-account form from an AddAccountUiState and forwards user input to
 * AddAccountActions. It never changes state itself: each keystroke goes to onAccount, and the
 * screen is redrawn with the new state.account. Submitting is allowed only when state.canAdd is
 * true, whether from the keyboard's Done key or the bottom button. A blocking loader is shown
 * while state.loading is set.
 */
package ru.taldebex.ui.addaccount

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.appbar.AppTopBar
import ru.taldebex.core.designsystem.components.appbar.AppTopBarNavigation
import ru.taldebex.core.designsystem.components.button.AppButton
import ru.taldebex.core.designsystem.components.input.AppUnderlinedTextField
import ru.taldebex.core.designsystem.components.state.BlockingLoader
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AddAccountScreen(
    state: AddAccountUiState,
    actions: AddAccountActions,
) {
    val colors = AppTheme.colors

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.backgroundElevated)
            // Exposes test tags as resource ids for UI tests
            .semantics { testTagsAsResourceId = true },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The close action is wired only when showBack is true; otherwise null is passed as the
        // click handler.
        AppTopBar(title = stringResource(R.string.add_account_title),
                  onNavigationClick = if (state.showBack) actions.onClose else null,
                  navigation = AppTopBarNavigation.Close,
                  containerColor = colors.backgroundElevated,
        )
        // The field is fully controlled: it shows state.account, and typed text appears only once
        // onAccount leads to a new state.
        AppUnderlinedTextField(
            label = stringResource(R.string.add_account_field_title),
            value = state.account,
            onValueChange = actions.onAccount,
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = { if (state.canAdd) actions.onAdd() }),
            placeholder = stringResource(R.string.add_account_field_placeholder),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 65.dp, vertical = AppSpacing.space24)
                .testTag(tag = "addAccountInput"),
        )
        // The weighted spacer takes all free height, which pushes AddAccountBody to the bottom of
        // the screen.
        Spacer(modifier = Modifier.weight(1f))

        AddAccountBody(
            canAdd = state.canAdd,
            onAdd = actions.onAdd,
        )
    }
    // The loader is emitted after the Column rather than inside it, so it is not placed in the
    // column's vertical layout.
    BlockingLoader(
        visible = state.loading,
    )
}

/**
 * Bottom part of the form: an example image, a hint text and the add button. It receives only
 * canAdd and onAdd, so it reads no state of its own.
 */
@Composable
private fun AddAccountBody(
    canAdd: Boolean,
    onAdd: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the image as decorative for accessibility.
        // ContentScale.Inside shrinks it to fit but never enlarges it.
        Image(painter = painterResource(id = R.drawable.account_blank_example),
              modifier = Modifier
                  .fillMaxWidth(),
              contentDescription = null,
              contentScale = ContentScale.Inside,
        )
        Text(
            text = stringResource(id = R.string.add_account_field_info),
            style = AppTheme.typography.footnoteMedium,
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppSpacing.space16, vertical = AppSpacing.space8),
        )
        // Unlike the Done key, the button itself is disabled through enabled, so it can't be
        // tapped while canAdd is false.
        AppButton(text = stringResource(id = R.string.add_account_button),
                  onClick = onAdd,
                  enabled = canAdd,
                  modifier = Modifier
                      .fillMaxWidth()
                      .padding(start = AppSpacing.space16, end = AppSpacing.space16, bottom = AppSpacing.space12)
                      .testTag(tag = "addAccountButton"),
        )
    }
}
