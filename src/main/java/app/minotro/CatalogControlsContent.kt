/*
 * Shows a typed value and a toggle, both backed by state the caller passes in. The number pad
 * appends, removes or clears characters of the string, and the centred numeric readout shows that
 * string. The chip flips the boolean on every click.
 */
package app.minotro

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.taldebex.core.designsystem.components.chip.AccountListButton
import ru.taldebex.core.designsystem.components.numberpad.NumberPad
import ru.taldebex.core.designsystem.components.text.NumericText
import ru.taldebex.core.designsystem.theme.AppTheme

@Composable
fun CatalogControlsContent(otp: MutableState<String>) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // An empty string is shown as "0", but the state stays empty, so backspace and clear still
        // act on the real value.
        NumericText(
            text = otp.value.ifEmpty { "0" },
            style = AppTheme.typography.largeTitleRegular,
            color = AppTheme.colors.textPrimary,
        )
    }

    NumberPad(
        onDigit = { otp.value += it },
        onBackspace = { if (otp.value.isNotEmpty()) otp.value = otp.value.dropLast(1) },
        onClear = { otp.value = "" },
        showDecimal = true,
        decimalEnabled = otp.value.isNotEmpty(),
    )
}

@Composable
fun AccountListButtonContent(selectedAccountList: MutableState<Boolean>) {
    AccountListButton(
        isActive = selectedAccountList.value,
        label = "Счета",
        onClick = { selectedAccountList.value = !selectedAccountList.value },
    )
}
