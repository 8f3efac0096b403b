/*
 * Lays out the payment form: an amount field in the large title style, a divider, then a row with
 * the penalties field and a switch for paying penalties. Both fields send edits through
 * PaymentActions callbacks and share one KeyboardOptions. The enabled flag disables all three
 * controls, and the penalties field is enabled only when state.payPenalties is also true.
 */
package app.payment.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.text.KeyboardOptions
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.control.AppSwitch
import ru.taldebex.core.designsystem.components.input.AppFormDivider
import ru.taldebex.core.designsystem.components.input.AppFormField
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.ui.payment.PaymentActions
import ru.taldebex.ui.payment.PaymentUiState

/** Поля суммы (крупным шрифтом) и пени + переключатель оплаты пени. */
@Composable
internal fun PaymentFormContent(
    state: PaymentUiState,
    actions: PaymentActions,
    enabled: Boolean,
    keyboardOptions: KeyboardOptions,
) {
    // The amount field uses the large title style. It shares keyboardOptions with the penalties field.
    AppFormField(
        label = stringResource(R.string.payment_amount_title),
        value = state.amountText,
        onValueChange = actions.onAmount,
        modifier = Modifier.testTag("paymentAmount"),
        placeholder = "0,00",
        textStyle = AppTheme.typography.title1Bold,
        isEnabled = enabled,
        keyboardOptions = keyboardOptions,
    )
    AppFormDivider()
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the penalties field the row width left after the switch is measured, so
        // the switch keeps its own size.
        AppFormField(
            label = stringResource(R.string.payment_penalties_title),
            value = state.penaltiesText,
            onValueChange = actions.onPenalties,
            modifier = Modifier.weight(1f).testTag("paymentPenalties"),
            placeholder = "0,00",
            isEnabled = enabled && state.payPenalties,
            keyboardOptions = keyboardOptions,
        )
        // The switch ignores payPenalties so the user can turn penalty payment back on. For
        // example, enabled=true with payPenalties=false gives a disabled field next to an enabled
        // switch.
        AppSwitch(
            checked = state.payPenalties,
            onCheckedChange = actions.onPayPenalties,
            modifier = Modifier.padding(end = AppSpacing.space16).testTag("paymentPayPenalties"),
            enabled = enabled,
        )
    }
}
