package ru.taldebex.core.designsystem.components.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.taldebex.core.designsystem.components.button.AppTextButton
import ru.taldebex.core.designsystem.theme.AppTheme

/**
 * Alert with a title, an optional message and one or two text buttons. Omitted message and
 * dismiss texts leave that slot empty. A destructive confirm button takes the danger colour,
 * otherwise the accent colour.
 */
@Composable
fun AppAlertDialog(
    title: String,
    confirmText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    message: String? = null,
    dismissText: String? = null,
    destructive: Boolean = false,
    confirmModifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            AppTextButton(
                text = confirmText,
                onClick = onConfirm,
                modifier = confirmModifier,
                textStyle = AppTheme.typography.bodySemibold,
                color = if (destructive) colors.danger else colors.accent,
            )
        },
        modifier = modifier,
        dismissButton = dismissText?.let { dismiss ->
            {
                // The dismiss button uses the accent colour.
                AppTextButton(text = dismiss, onClick = onDismiss, color = colors.accent)
            }
        },
        title = {
            Text(text = title, color = colors.textPrimary, style = AppTheme.typography.title3Semibold)
        },
        text = message?.let { text ->
            {
                Text(text = text, color = colors.textSecondary, style = AppTheme.typography.body)
            }
        },
        containerColor = colors.backgroundElevated,
        tonalElevation = 0.dp,
    )
}
