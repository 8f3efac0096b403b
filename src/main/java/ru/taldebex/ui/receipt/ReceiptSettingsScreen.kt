/*
 * Draws the receipt delivery settings from a ReceiptSettingsUiState and sends every user input out
 * through ReceiptSettingsActions callbacks, keeping no state of its own beyond scroll and focus.
 * The nullable privileged flag picks the layout. When it is true, the user sees paper/email
 * delivery options with an email field. When it is false, the user sees a verification text. When
 * it is null, the user sees a retry button. A spinner replaces the body while loading. The primary
 * button appears only after loading ends with a known privilege. A blocking loader is shown while
 * saving.
 */
package ru.taldebex.ui.receipt

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.appbar.AppTopBar
import ru.taldebex.core.designsystem.components.appbar.AppTopBarNavigation
import ru.taldebex.core.designsystem.components.button.AppButton
import ru.taldebex.core.designsystem.components.button.AppTextButton
import ru.taldebex.core.designsystem.components.control.AppSegmentedControl
import ru.taldebex.core.designsystem.components.input.AppTextField
import ru.taldebex.core.designsystem.components.state.BlockingLoader
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.core.model.delivery.DeliveryType

/**
 * The outer Column stacks a fixed top bar, a weighted scrolling body and an optional bottom
 * button, so the button stays pinned while the body scrolls; the opt-in is needed for
 * testTagsAsResourceId.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ReceiptSettingsScreen(
    uiState: ReceiptSettingsUiState,
    actions: ReceiptSettingsActions,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.backgroundBase)
            // Exposes test tags as resource ids for UI tests.
            .semantics { testTagsAsResourceId = true },
    ) {
        // The title follows privileged; while it is null, during loading or after a failed load,
        // the title is an empty string.
        AppTopBar(
            title = when (uiState.privileged) {
                true -> stringResource(R.string.receipt_delivery_select_title)
                false -> stringResource(R.string.receipt_delivery_extended_title)
                null -> ""
            },
            onNavigationClick = actions.onClose,
            navigation = AppTopBarNavigation.Close,
        )

        // weight(1f) gives the body whatever height the top bar and button leave. Padding comes
        // after verticalScroll, so it applies inside the scrolled content and scrolls with it.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(
                    start = AppSpacing.space16,
                    top = AppSpacing.space8,
                    end = AppSpacing.space16,
                    bottom = AppSpacing.space24,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Order matters here. loading is checked first, so the spinner shows whatever
            // privileged holds. The retry button is reached only when loading is false and
            // privileged is null.
            when {
                uiState.loading -> CircularProgressIndicator(
                    modifier = Modifier.padding(top = 48.dp),
                    color = AppTheme.colors.textSecondary,
                )
                uiState.privileged == true -> ReceiptDeliveryOptions(
                    uiState = uiState,
                    actions = actions,
                )
                uiState.privileged == false -> Text(
                    text = stringResource(id = R.string.receipt_delivery_verify_text),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body,
                )
                else -> AppTextButton(
                    text = stringResource(id = R.string.meters_retry),
                    modifier = Modifier.padding(top = AppSpacing.space32),
                    onClick = actions.onRetry,
                    textStyle = AppTheme.typography.bodySemibold,
                )
            }
        }

        // These are the same conditions as the true/false body branches. The button is hidden
        // while loading and in the retry state, so onPrimary can fire only once privileged is
        // known.
        if (!uiState.loading && uiState.privileged != null) {
            PrimaryActionButton(
                uiState = uiState,
                onClick = actions.onPrimary,
            )
        }
    }

    // Placed outside the Column rather than in its flow, and visible only while saving.
    BlockingLoader(
        visible = uiState.saving,
    )
}

@Composable
private fun ReceiptDeliveryOptions(
    uiState: ReceiptSettingsUiState,
    actions: ReceiptSettingsActions,
) {
    // Used to drop focus from the email field when the user switches segments, so the keyboard
    // does not stay tied to a field that may disappear.
    val focusManager = LocalFocusManager.current
    // Any target other than EMAIL is shown as the home segment.
    val isEmail = uiState.target == DeliveryType.EMAIL
    Column(
        verticalArrangement = Arrangement.spacedBy(AppSpacing.space20),
    ) {
        Text(
            text = stringResource(id = R.string.receipt_delivery_subtitle),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodySemibold,
            textAlign = TextAlign.Center,
        )
        // Index 0 means home/PAPER and index 1 means EMAIL. The callback maps back the same way,
        // so any index other than 1 becomes PAPER. Focus is cleared with force before the target
        // changes.
        AppSegmentedControl(
            items = persistentListOf(
                stringResource(id = R.string.receipt_delivery_segment_home),
                stringResource(id = R.string.receipt_delivery_segment_email),
            ),
            selectedIndex = if (isEmail) 1 else 0,
            onItemSelected = { index ->
                focusManager.clearFocus(force = true)
                actions.onTarget.invoke(
                    if (index == 1) DeliveryType.EMAIL else DeliveryType.PAPER,
                )
            },
        )
        // The explanation under the segments switches with the selected target.
        Text(
            text = stringResource(
                id = if (isEmail) R.string.receipt_delivery_email_info else R.string.receipt_delivery_home_info,
            ),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.footnoteMedium,
        )
        // When PAPER is selected, the email field is not composed at all.
        if (isEmail) {
            // Edits go straight to actions.onEmail; no keyboardActions are set, so the Done key
            // uses the text field's default behaviour.
            AppTextField(
                value = uiState.email,
                onValueChange = actions.onEmail,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("receiptEmail"),
                placeholder = stringResource(id = R.string.receipt_delivery_email_placeholder),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done,
                ),
            )
        }
    }
}

@Composable
private fun PrimaryActionButton(
    uiState: ReceiptSettingsUiState,
    onClick: () -> Unit,
) {
    // A null privileged counts as not privileged, although the screen composes this button only
    // when privileged is non-null.
    val privileged = uiState.privileged ?: false
    // enabled is computed as !privileged || canSave. A non-privileged user can always press
    // confirm, for example privileged=false with canSave=false is still enabled. A privileged user
    // needs canSave=true.
    AppButton(
        text = stringResource(
            id = when {
                // saving takes priority for the label. For example, privileged=true with
                // saving=false shows save, and privileged=false with saving=false shows confirm.
                uiState.saving -> R.string.receipt_delivery_saving
                privileged -> R.string.receipt_delivery_save
                else -> R.string.receipt_delivery_confirm
            },
        ),
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.space16, vertical = AppSpacing.space12)
            .testTag("receiptPrimary"),
        enabled = !privileged || uiState.canSave,
        shape = RoundedCornerShape(AppTheme.shapes.lg),
    )
}

/**
 * Five no-op lambdas, passed positionally in the order of the ReceiptSettingsActions constructor.
 */
private val previewActions = ReceiptSettingsActions(
    {},
    {},
    {},
    {},
    {},
)
