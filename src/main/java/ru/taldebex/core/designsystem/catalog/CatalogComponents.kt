/*
 * Builds two catalog samples of account cards from hard-coded sample text. One is a compact
 * AppCard showing an account number. The other is a details row with the number and an address, a
 * thin vertical divider and a dimmed list icon, followed by a full-width divider. Each sample is
 * private and reaches a lazy list only through a LazyListScope extension that adds it as one item.
 * buttonSection adds the details block and cardSection adds the card. Colors and typography come
 * from AppTheme inside each composable.
 */
package ru.taldebex.core.designsystem.catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.taldebex.core.designsystem.components.card.AppCard
import ru.taldebex.core.designsystem.components.card.AppCardStyle
import ru.taldebex.core.designsystem.components.divider.AppDivider
import ru.taldebex.core.designsystem.components.divider.AppVerticalDivider
import ru.taldebex.core.designsystem.icons.AppIcons
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme

/**
 * Design catalog samples of account cards.
 */

// ── Account summary card ──────────────────────────────────────────────────────

@Composable
private fun accountCardSection() {
    // The theme colors are kept in a short local so the Text call reads them once.
    val c = AppTheme.colors
    AppCard(
        modifier = Modifier.fillMaxWidth(),
        style = AppCardStyle.Account,
    ) {
        Text("№ 123456", style = AppTheme.typography.title3Semibold, color = c.textPrimary)
    }
}

// ── Account details card ──────────────────────────────────────────────────────

@Composable
private fun accountDetailsSection() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.backgroundBase),
    ) {
        // IntrinsicSize.Min gives the row a definite height, the intrinsic minimum of its tallest
        // child, here at least the 72 dp icon box. Content that sizes itself to the row therefore
        // has a bounded height to fill.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .padding(horizontal = AppSpacing.space16),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With weight 1f the text column takes all the width left after the divider and the 49
            // dp box, so a long address wraps instead of pushing the icon out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.space8),
            ) {
                Text("№ 123456", style = AppTheme.typography.title3Semibold, color = AppTheme.colors.textPrimary)
                Text("г. Москва, ул. Ленина, д. 1", style = AppTheme.typography.caption2Medium, color = AppTheme.colors.textSecondary)
            }
            AppVerticalDivider(thickness = 0.5.dp)
            Box(
                modifier = Modifier.size(width = 49.dp, height = 72.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The null contentDescription marks the icon as decorative for accessibility
                // services, and alpha 0.5 draws it at half opacity over the tint.
                Icon(
                    painter = painterResource(AppIcons.list),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).alpha(0.5f),
                    tint = AppTheme.colors.textPrimary,
                )
            }
        }
        // This divider sits outside the padded Row, so it spans the full column width below the
        // whole row.
        AppDivider(thickness = 0.5.dp)
    }
}

// ── Button section ────────────────────────────────────────────────────────────

fun LazyListScope.buttonSection() {
    // The details block goes into one item, so it scrolls and is recycled as a single unit.
    item {
        accountDetailsSection()
    }
}

// ── Card section ──────────────────────────────────────────────────────────────

fun LazyListScope.cardSection() {
    // The card is added as one lazy item, like the details block above.
    item {
        accountCardSection()
    }
}
