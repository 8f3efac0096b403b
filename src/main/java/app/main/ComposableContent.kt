/*
 * Draws one of two Compose blocks from a single object: either a list of receipt rows or one
 * tappable meter row. Each constructor sets `mode` and puts its arguments into the untyped slots
 * `data`, `extra` and `style`. When `invoke` runs, it branches on `mode` and casts those slots
 * back to the types that constructor stored. `onAction` is the tap handler for the past-receipts
 * row in mode 0 and for the whole meter row in mode 1.
 */
package app.main

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import ru.taldebex.R
import ru.taldebex.core.analytics.ReceiptType
import ru.taldebex.core.designsystem.components.badge.StatusLabel
import ru.taldebex.core.designsystem.components.badge.StatusLabelStyle
import ru.taldebex.core.designsystem.components.list.AppMenuDivider
import ru.taldebex.core.designsystem.components.text.NumericText
import ru.taldebex.core.designsystem.icons.AppIcons
import ru.taldebex.core.designsystem.theme.AppColors
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.ui.main.ReceiptDateRow
import ru.taldebex.ui.main.ReceiptRowItem
import ru.taldebex.ui.main.ReceiptRowUi
import ru.taldebex.ui.main.ReceiptsUi
import ru.taldebex.ui.meters.MeterItem
import ru.taldebex.ui.meters.ScreenPadding

class ComposableContent {
    // 0 renders the receipts list, any other value renders a meter row
    val mode: Int
    /**
     * The handler is passed on unchanged: as the click of the meter row, or as the click of the
     * past-receipts row.
     */
    val onAction: () -> Unit
    /**
     * Holds a `MeterItem` in mode 1 or a `ReceiptsUi` in mode 0. Because it is `Any?`, the match
     * is checked only by the casts in `invoke`.
     */
    val data: Any?
    val extra: Any?
    val style: Any?

    constructor(
        onAction: () -> Unit,
        data: MeterItem,
        extra: Context,
        style: AppColors,
    ) {
        // Mode 1 sends `invoke` to the meter branch, which expects `data`, `extra` and `style` to
        // be exactly these three types.
        mode = 1
        this.onAction = onAction
        this.data = data
        this.extra = extra
        this.style = style
    }

    /**
     * `style` is cast to a function type in mode 0, and erasure stops that cast from being checked
     * at runtime, which is why the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(receiver: ColumnScope) {
        when (mode) {
            0 -> {
                val receipts = data as ReceiptsUi
                // Every receipt row gets this same id. The past row's boolean argument is true
                // only when the id is null.
                val selected = extra as Long?
                val onSelect = style as (ReceiptRowUi) -> Unit
                // The latest receipt, if present, goes first, followed by the unlisted ones. For
                // example, latest A with unlisted [B, C] gives [A, B, C]. No latest and no
                // unlisted gives an empty list, so no rows are drawn.
                val rows = receipts.latest?.let { listOf(it) }.orEmpty() + receipts.unlisted
                rows.forEachIndexed { index, receipt ->
                    if (index > 0) AppMenuDivider()
                    ReceiptRowItem(
                        receipt,
                        AppIcons.receipt,
                        if (receipt.type == ReceiptType.LATEST) {
                            // Only the LATEST row gets a caption; every other row passes null.
                            stringResource(R.string.main_receipts_latest)
                        } else null,
                        selected,
                        { onSelect(receipt) },
                        if (receipt.type == ReceiptType.LATEST) {
                            // The test tag goes only on the LATEST row; other rows get a bare
                            // Modifier.
                            Modifier.testTag("receiptsLatest")
                        } else Modifier,
                    )
                }
                // The past row appears only when the count is positive. Its divider is drawn even
                // if no receipt rows came before it.
                if (receipts.pastCount > 0) {
                    AppMenuDivider()
                    // The count is used twice: to pick the plural form and as the number inserted
                    // into the text.
                    ReceiptDateRow(
                        stringResource(R.string.main_receipts_past),
                        pluralStringResource(
                            R.plurals.main_receipts_past_count,
                            receipts.pastCount,
                            receipts.pastCount,
                        ),
                        selected == null,
                        onAction,
                        Modifier.testTag("receiptsPast"),
                    )
                }
            }

            else -> {
                // These casts match what the first constructor stored.
                val item = data as MeterItem
                val context = extra as Context
                val colors = style as AppColors
                // The whole row is the click target, so a tap anywhere on it calls `onAction`.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onAction)
                        .padding(AppSpacing.space16),
                    horizontalArrangement = Arrangement.spacedBy(AppSpacing.space8),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon is drawn only when `serviceIcon` is not null. Its value is
                    // converted with `toInt` to look up the resource, and the Unspecified tint
                    // keeps the icon's own colors.
                    item.serviceIcon?.let { iconRes ->
                        Icon(
                            painter = painterResource(iconRes.toInt()),
                            contentDescription = null,
                            modifier = Modifier.size(ScreenPadding),
                            tint = Color.Unspecified,
                        )
                    }
                    // `weight(1f)` gives this column the leftover width, so the value column stays
                    // at the right edge.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(AppSpacing.space4),
                    ) {
                        Text(
                            text = item.serial.resolve(context),
                            color = colors.textSecondary,
                            style = AppTheme.typography.footnoteMedium,
                        )
                        Text(
                            text = item.serviceTitle.resolve(context),
                            color = colors.textPrimary,
                            style = AppTheme.typography.title3Semibold,
                        )
                        Text(
                            text = item.verification.resolve(context),
                            color = if (item.verificationExpired) colors.danger else colors.textSecondary,
                            style = AppTheme.typography.footnoteMedium,
                        )
                    }
                    Column(
                        verticalArrangement = Arrangement.spacedBy(AppSpacing.space2),
                        horizontalAlignment = Alignment.End,
                    ) {
                        Row(verticalAlignment = Alignment.Bottom) {
                            NumericText(
                                item.value,
                                AppTheme.typography.largeTitleMedium,
                                if (item.isDraft) colors.textPrimary else colors.textSecondary,
                            )
                            // A blank unit string leaves only the number, with no extra padding.
                            if (!item.unit.isBlank()) {
                                Text(
                                    text = item.unit,
                                    modifier = Modifier.padding(start = AppSpacing.space4),
                                    color = colors.textSecondary,
                                    style = AppTheme.typography.title3,
                                )
                            }
                        }
                        // Drafts also get a warning label under the value.
                        if (item.isDraft) {
                            StatusLabel(
                                stringResource(R.string.meters_not_sent),
                                StatusLabelStyle.Warning,
                            )
                        }
                    }
                }
            }
        }
    }

    constructor(
        data: ReceiptsUi,
        extra: Long?,
        onAction: () -> Unit,
        style: (ReceiptRowUi) -> Unit,
    ) {
        // Mode 0 selects the receipts branch, which casts `style` back to the row-selection
        // callback.
        mode = 0
        this.data = data
        this.extra = extra
        this.onAction = onAction
        this.style = style
    }
}
