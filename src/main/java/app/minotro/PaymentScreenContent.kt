/*
 * Lays out a fixed payment card preview from top to bottom. First comes a negative amount with a
 * currency sign and a debt label, then a divider and an address row ending in a caret. After
 * another divider comes a row with a pay button and an icon button. The AppColors argument
 * supplies the colours, while AppSpacing and AppTheme supply spacing and type styles. A second
 * composable puts ColorPalette inside a titled catalog section.
 */
package app.minotro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ru.taldebex.core.designsystem.catalog.CatalogSection
import ru.taldebex.core.designsystem.components.button.AppButton
import ru.taldebex.core.designsystem.components.button.AppIconButton
import ru.taldebex.core.designsystem.components.divider.AppDivider
import ru.taldebex.core.designsystem.icons.AppIcons
import ru.taldebex.core.designsystem.theme.AppColors
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme

@Composable
fun PaymentScreenContent(colors: AppColors) {
    // Amount, with the debt label in the top-end corner
    Box(Modifier.fillMaxWidth()) {
        // With Alignment.Bottom, the smaller currency sign lines up with the bottom edge of the
        // large amount and not with its top.
        Row(
            modifier = Modifier.padding(
                start = AppSpacing.space12,
                top = AppSpacing.space16,
                end = AppSpacing.space12,
                bottom = AppSpacing.space12,
            ),
            verticalAlignment = Alignment.Bottom,
        ) {
            Text("-1 234,56", color = colors.danger, style = AppTheme.typography.displayAmount)
            // The sign is drawn at half opacity, and its 3dp bottom padding lifts it a little
            // above the amount's bottom edge.
            Text(
                "₽",
                modifier = Modifier.alpha(0.5f).padding(bottom = 3.dp),
                color = colors.danger,
                style = AppTheme.typography.displayCurrency,
            )
        }
        // The Box stacks its children, so this label sits over the top-end corner of the amount
        // area and does not take its own line.
        Text(
            "Есть долг",
            modifier = Modifier.align(Alignment.TopEnd)
                .padding(horizontal = AppSpacing.space16, vertical = AppSpacing.space12),
            color = colors.danger,
            style = AppTheme.typography.captionSemibold,
        )
    }

    AppDivider(thickness = 0.5.dp)

    // Account
    Row(
        modifier = Modifier.padding(AppSpacing.space12),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the address all the width left after the 15dp caret, which keeps the
        // caret at the row's end.
        Text(
            "г. Москва, ул. Ленина, д. 1, кв. 10",
            modifier = Modifier.weight(1f),
            color = colors.textSecondary,
            style = AppTheme.typography.footnoteMedium,
        )
        Icon(
            painterResource(AppIcons.caretRight),
            contentDescription = null,
            modifier = Modifier.size(15.dp),
            tint = colors.textSecondary,
        )
    }

    AppDivider(thickness = 0.5.dp)

    // Buttons
    Row(
        modifier = Modifier.padding(AppSpacing.space12),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.space12),
    ) {
        // weight(1f) stretches the pay button over whatever width the icon button and the space12
        // gap leave free.
        AppButton(text = "Оплатить", onClick = {}, modifier = Modifier.weight(1f), leadingIcon = AppIcons.plus)
        AppIconButton(AppIcons.gear, null, onClick = {})
    }
}

@Composable
fun ColorsCatalogSection(colors: AppColors) {
    CatalogSection(title = "Цвета") { ColorPalette(colors) }
}
