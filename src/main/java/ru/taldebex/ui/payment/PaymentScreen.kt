/*
 * Draws the payment screen from a PaymentUiState and sends every user action through
 * PaymentActions callbacks, keeping no state of its own except the scroll position. The layout has
 * three parts: a close-style top bar, a scrolling middle with the form card and the debt status
 * row, and a footer with the pay and payment-method buttons. The loading flag drives several parts
 * at once: it disables the form, the pay button and the method button, and it shows the blocking
 * loader.
 */
package ru.taldebex.ui.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.payment.ui.PaymentFormContent
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.appbar.AppTopBar
import ru.taldebex.core.designsystem.components.appbar.AppTopBarNavigation
import ru.taldebex.core.designsystem.components.card.AppCard
import ru.taldebex.core.designsystem.components.card.AppCardStyle
import ru.taldebex.core.designsystem.components.state.BlockingLoader
import ru.taldebex.core.designsystem.icons.AppIcons
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.core.designsystem.theme.CapsuleShape
import ru.taldebex.core.model.pay.PaymentType

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PaymentScreen(
    state: PaymentUiState,
    actions: PaymentActions,
) {
    val context = LocalContext.current
    // The outer column fills the screen and gives its children a single vertical order: top bar,
    // scrolling content, then footer.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.backgroundBase)
            // Exposes the test tags below as resource ids for UI tests.
            .semantics { testTagsAsResourceId = true },
    ) {
        // The subtitle is resolved here because state.address is a resource-style value that needs
        // the current Context to become text.
        AppTopBar(
            title = stringResource(R.string.payment_appbar_title),
            onNavigationClick = actions.onClose,
            subtitle = state.address.resolve(context),
            navigation = AppTopBarNavigation.Close,
        )

        // weight(1f) gives this column only the height left over after the top bar and footer are
        // measured. The form can therefore scroll while the footer stays at the bottom instead of
        // being pushed off screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(
                    start = AppSpacing.space16,
                    top = AppSpacing.space8,
                    end = AppSpacing.space16,
                    bottom = AppSpacing.space24,
                ),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.space24),
        ) {
            PaymentForm(
                state = state,
                actions = actions,
            )

            DebtStatusRow(state = state)
        }

        PaymentFooter(
            state = state,
            actions = actions,
        )
    }
    // The loader is emitted after the outer Column, so it is not part of the column's vertical
    // layout.
    BlockingLoader(state.loading)
}

@Composable
private fun PaymentFooter(
    state: PaymentUiState,
    actions: PaymentActions,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.backgroundBase)
            .padding(
                start = AppSpacing.space16,
                top = AppSpacing.space12,
                end = AppSpacing.space16,
                bottom = AppSpacing.space12,
            ),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.space12),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The pay button needs both conditions to be enabled. For example, with canPay true and
        // loading true it is disabled and dimmed, so a payment cannot be started twice while a
        // request is running.
        PayButton(
            text = state.totalText,
            enabled = state.canPay && !state.loading,
            onClick = actions.onPay,
            modifier = Modifier.weight(1f),
        )
        // The method button is blocked only by loading, not by canPay, so the method can still be
        // changed while the form is not payable.
        PaymentMethodButton(
            selectedType = state.paymentMethod,
            enabled = !state.loading,
            onClick = actions.onPaymentMethod,
        )
    }
}

@Composable
private fun PayButton(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val textStyle = AppTheme.typography.bodySemibold
    // Alpha 0.4 makes the disabled state visible on the accent-colored capsule. The "paymentPay"
    // tag is exposed as a resource id through the screen's semantics setting.
    Surface(
        onClick = onClick,
        modifier = modifier
            .height(AppSpacing.buttonHeight)
            .alpha(if (enabled) 1f else 0.4f)
            .testTag("paymentPay"),
        enabled = enabled,
        shape = CapsuleShape,
        color = AppTheme.colors.accent,
        contentColor = AppTheme.colors.onAccent,
    ) {
        Box(contentAlignment = Alignment.Center) {
            Text(text = text, style = textStyle)
        }
    }
}

@Composable
private fun PaymentMethodButton(
    selectedType: PaymentType,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The when expression covers both PaymentType values with no else branch. Any new payment type
    // must be given an icon here before this code compiles.
    val icon = when (selectedType) {
        PaymentType.SBP -> AppIcons.sbp
        PaymentType.CARD -> AppIcons.creditCard
    }
    // The button is a square with sides of buttonHeight, so it matches the pay button's height in
    // the footer row.
    Surface(
        onClick = onClick,
        modifier = Modifier
            .size(AppSpacing.buttonHeight)
            .testTag("paymentMethod"),
        enabled = enabled,
        shape = CapsuleShape,
        color = AppTheme.colors.backgroundElevated,
        contentColor = AppTheme.colors.accent,
    ) {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
            )
        }
    }
}

@Composable
private fun PaymentForm(
    state: PaymentUiState,
    actions: PaymentActions,
) {
    // The form inputs follow the same rule as the footer buttons: they are locked while loading.
    val enabled = !state.loading
    // A single Decimal keyboard configuration is built here and handed down to the form fields.
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
    AppCard(
        modifier = Modifier.fillMaxWidth(),
        style = AppCardStyle.Form,
    ) {
        PaymentFormContent(
            state = state,
            actions = actions,
            enabled = enabled,
            keyboardOptions = keyboardOptions,
        )
    }
}

@Composable
private fun DebtStatusRow(state: PaymentUiState) {
    val context = LocalContext.current
    // The debt tone's color is computed once and shared by the icon and the debt text so the two
    // always match.
    val debtStatusColor = state.debtStatusTone.toColor()

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.space8),
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(
                if (state.debtStatusTone == PaymentStatusTone.Warning) {
                    AppIcons.warning
                } else {
                    AppIcons.checkCircle
                },
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(top = AppSpacing.space2)
                .size(16.dp),
            tint = debtStatusColor,
        )
        Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.space4)) {
            Text(
                text = state.debtStatus.resolve(context),
                style = AppTheme.typography.footnoteSemibold,
                color = debtStatusColor,
            )
            // The penalties line has its own tone, so it can be colored differently from the debt
            // line above it.
            Text(
                text = state.penaltiesStatus.resolve(context),
                style = AppTheme.typography.footnoteMedium,
                color = state.penaltiesStatusTone.toColor(),
            )
        }
    }
}

/**
 * The color mapping has to be composable because it reads AppTheme.colors. Neutral maps to
 * secondary text color rather than a status color.
 */
@Composable
private fun PaymentStatusTone.toColor() = when (this) {
    PaymentStatusTone.Neutral -> AppTheme.colors.textSecondary
    PaymentStatusTone.Ok -> AppTheme.colors.success
    PaymentStatusTone.Warning -> AppTheme.colors.warning
}
