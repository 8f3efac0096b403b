/*
 * Builds the receipts bottom sheets of the main screen. ReceiptsSheets uses activeSheet to pick a
 * modal sheet. The main sheet shows the account line, a row that opens past receipts and the
 * latest receipt. The past sheet lists receipts grouped by year. Moving between sheets goes
 * through rememberSheetDismiss, which hides the current sheet before it runs the callback. Every
 * row reads the same accountId: while it holds a receipt id, no row takes clicks and the row with
 * that id shows a spinner.
 */
package ru.taldebex.ui.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch

import ru.taldebex.R
import ru.taldebex.core.analytics.ReceiptType
import ru.taldebex.core.designsystem.components.card.AppCard
import ru.taldebex.core.designsystem.components.card.AppCardStyle
import ru.taldebex.core.designsystem.components.sheet.AppModalSheet
import ru.taldebex.core.designsystem.components.sheet.AppSheetState
import ru.taldebex.core.designsystem.components.sheet.rememberAppSheetState
import ru.taldebex.core.designsystem.icons.AppIcons
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.core.text.TextResource

/**
 * Sample latest receipt with a raw title and monthsAgo 0; its amount string comes from
 * formatReceiptAmount, as for the past rows.
 */
private val LatestReceipt = ReceiptRowUi(
    id = 100L,
    title = TextResource.Raw("Сентябрь 2026"),
    amount = MainMoneyKt.formatReceiptAmount(4812.40),
    type = ReceiptType.LATEST,
    monthsAgo = 0,
)

/**
 * Two years of past receipts, newest first; monthOrder counts 1 to 5 across both years, so it is
 * not reset per year.
 */
private val ReceiptYears = persistentListOf(
    ReceiptYearUi(
        2026,
        persistentListOf(
            pastReceipt(101, "Август 2026", 4650.12, 1),
            pastReceipt(102, "Июль 2026", 4390.00, 2),
            pastReceipt(103, "Июнь 2026", 0.00, 3),
        ),
    ),
    ReceiptYearUi(
        2025,
        persistentListOf(
            pastReceipt(104, "Декабрь 2025", 5120.75, 4),
            pastReceipt(105, "Ноябрь 2025", 4980.30, 5),
        ),
    ),
)

/**
 * Wraps the title as TextResource.Raw, formats the amount, marks the row PAST and passes
 * monthOrder through as monthsAgo.
 */
private fun pastReceipt(id: Long, title: String, amount: Double, monthOrder: Int) = ReceiptRowUi(
    id = id,
    title = TextResource.Raw(title),
    amount = MainMoneyKt.formatReceiptAmount(amount),
    type = ReceiptType.PAST,
    monthsAgo = monthOrder,
)

@Composable
internal fun ReceiptRowItem(
    ui: ReceiptRowUi,
    emphasis: Int?,
    emphasisDescription: String?,
    accountId: Long?,
    onSelect: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Raw titles and resource titles both resolve through the current Context.
    val context = LocalContext.current
    val colors = AppTheme.colors
    // accountId doubles as "loading" state: for example, with accountId = 102 the row with id 102
    // shows a spinner, and every row, 102 included, stops taking clicks; with null all rows are
    // clickable and show carets.
    val isSelected = accountId == ui.id
    Row(
        modifier = modifier
            .fillMaxWidth()
            // Rows stay disabled while a receipt is being opened.
            .clickable(enabled = accountId == null, onClick = onSelect)
            .padding(horizontal = AppSpacing.space16, vertical = AppSpacing.space16),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.space12),
    ) {
        // emphasis is a drawable resource id; with null no leading icon is drawn, so the title
        // starts at the row edge.
        if (emphasis != null) {
            Icon(
                painter = painterResource(emphasis),
                contentDescription = null,
                tint = colors.accent,
                modifier = Modifier.size(20.dp),
            )
        }
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = ui.title.resolve(context),
                style = AppTheme.typography.body,
                color = colors.textPrimary,
            )
            // The second line appears only when a description is given; both callers in this file
            // pass null.
            if (emphasisDescription != null) {
                Text(
                    text = emphasisDescription,
                    style = AppTheme.typography.footnote,
                    color = colors.textSecondary,
                )
            }
        }
        // Copied to a local so the null check smart-casts it to a non-null value for Text.
        val amount = ui.amount
        if (amount != null) {
            Text(
                text = amount,
                style = AppTheme.typography.body,
                color = colors.textSecondary,
            )
        }
        // The spinner replaces the caret rather than sitting beside it, so the row keeps the same
        // trailing slot.
        if (isSelected) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = colors.textSecondary,
                strokeWidth = 2.dp,
            )
        } else {
            Icon(
                painter = painterResource(AppIcons.caretRight),
                contentDescription = null,
                tint = colors.accent,
                modifier = Modifier.size(16.dp),
            )
        }
    }
}

@Composable
internal fun ReceiptDateRow(
    title: String,
    subtitle: String,
    showDivider: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Clicks are enabled only when showDivider is true; the flag controls nothing else in this
    // row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = showDivider, onClick = onClick)
            .padding(horizontal = AppSpacing.space16, vertical = AppSpacing.space16),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.space12),
    ) {
        Icon(
            painter = painterResource(AppIcons.clock),
            contentDescription = null,
            tint = AppTheme.colors.accent,
            modifier = Modifier.size(20.dp),
        )
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                style = AppTheme.typography.body,
                color = AppTheme.colors.textPrimary,
            )
            Text(
                text = subtitle,
                style = AppTheme.typography.footnote,
                color = AppTheme.colors.textSecondary,
            )
        }
        Icon(
            painter = painterResource(AppIcons.caretRight),
            contentDescription = null,
            tint = AppTheme.colors.accent,
            modifier = Modifier.size(16.dp),
        )
    }
}

@Composable
internal fun ReceiptsSectionTitle(text: String) {
    Text(
        text = text,
        style = AppTheme.typography.title3Semibold,
        color = AppTheme.colors.textPrimary,
    )
}

@Composable
internal fun ReceiptsSheets(
    uiState: ReceiptsUi,
    activeSheet: ReceiptsSheet,
    accountId: Long?,
    loginId: Long,
    onOpenPast: () -> Unit,
    onBack: () -> Unit,
    onDismiss: () -> Unit,
    onSelect: (ReceiptRowUi) -> Unit,
) {
    // Each branch creates its own sheet state, so switching from Main to Past composes a fresh
    // sheet rather than reusing the old one.
    when (activeSheet) {
        ReceiptsSheet.Closed -> Unit
        ReceiptsSheet.Main -> {
            val state = rememberAppSheetState()
            // Opening the past list hides this sheet first; onOpenPast runs only after the hide
            // finishes.
            val mainSheetDismiss = rememberSheetDismiss(state)
            AppModalSheet(
                onDismiss = onDismiss,
                sheetState = state,
            ) {
                // onSelect is passed straight through, so picking a receipt does not hide the
                // sheet here.
                ReceiptsContent(
                    uiState = uiState,
                    accountId = accountId,
                    loginId = loginId,
                    onOpenPast = { mainSheetDismiss(onOpenPast) },
                    onSelect = onSelect,
                )
            }
        }
        ReceiptsSheet.Past -> {
            val state = rememberAppSheetState()
            val pastSheetDismiss = rememberSheetDismiss(state)
            // Remembered with keys so the same lambda serves the system back press and the
            // in-sheet back action, and is rebuilt only if the dismiss helper or onBack changes.
            val back = remember(pastSheetDismiss, onBack) {
                { pastSheetDismiss(onBack) }
            }
            AppModalSheet(
                onDismiss = onDismiss,
                sheetState = state,
                onBackPressed = back,
            ) {
                // Only the past years reach this sheet; latest is not shown here.
                uiState.past.let { years ->
                    ReceiptsPastContent(
                        years = years,
                        accountId = accountId,
                        onBack = back,
                        onSelect = onSelect,
                    )
                }
            }
        }
    }
}

/** Returns a function that hides the sheet and then runs the given action. */
@Composable
private fun rememberSheetDismiss(state: AppSheetState): (() -> Unit) -> Unit {
    // The scope follows this composable, so a hide still running is cancelled, and its action is
    // skipped, if the sheet leaves composition.
    val scope = rememberCoroutineScope()
    // Guards against repeated taps: while one hide is in flight, further calls are ignored and
    // their actions dropped.
    val hiding = remember { mutableStateOf(false) }
    // Keyed on scope and state so callers get a stable lambda, which lets the back handler above
    // stay remembered.
    return remember(scope, state) {
        { action: () -> Unit ->
            if (!hiding.value) {
                // Set before launching so a second call in the same frame already sees the flag.
                hiding.value = true
                scope.launch {
                    // The flag is cleared only after hide returns, and the action runs last, so
                    // the next screen change starts once the sheet is hidden.
                    state.hide()
                    hiding.value = false
                    action()
                }
            }
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun ReceiptsContent(
    uiState: ReceiptsUi,
    accountId: Long?,
    loginId: Long,
    onOpenPast: () -> Unit,
    onSelect: (ReceiptRowUi) -> Unit,
) {
    // testTagsAsResourceId exposes test tags as resource ids to UI automation, which needs the
    // experimental opt-in above.
    Column(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .verticalScroll(rememberScrollState())
            .padding(start = AppSpacing.space16, end = AppSpacing.space16, bottom = AppSpacing.space16),
    ) {
        ReceiptsSectionTitle(stringResource(R.string.main_receipts_title))
        // loginId is formatted into the string resource as its argument.
        Text(
            text = stringResource(R.string.main_receipts_account, loginId),
            style = AppTheme.typography.footnote,
            color = AppTheme.colors.textSecondary,
            modifier = Modifier.padding(top = 2.dp, bottom = AppSpacing.space12),
        )
        AppCard(
            modifier = Modifier.fillMaxWidth(),
            style = AppCardStyle.Plain,
        ) {
            Column {
                // showDivider is true, so this row is always clickable and opens the past sheet.
                ReceiptDateRow(
                    title = stringResource(R.string.main_receipts_pick_latest),
                    subtitle = stringResource(R.string.main_receipts_pick_latest_hint),
                    showDivider = true,
                    onClick = onOpenPast,
                    modifier = Modifier,
                )
                // With no latest receipt the card holds only the date row; the star marks the
                // latest receipt.
                uiState.latest?.let { latest -> ReceiptRowItem(
                    ui = latest,
                    emphasis = R.drawable.main_star,
                    emphasisDescription = null,
                    accountId = accountId,
                    onSelect = { onSelect(latest) },
                ) }
            }
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun ReceiptsPastContent(
    years: ImmutableList<ReceiptYearUi>,
    accountId: Long?,
    onBack: () -> Unit,
    onSelect: (ReceiptRowUi) -> Unit,
) {
    // The height is capped at 90% of what the sheet offers, which gives the lazy list a bounded
    // height.
    LazyColumn(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxWidth()
            .fillMaxHeight(0.9f)
            .testTag("receiptsPastList"),
        contentPadding = PaddingValues(bottom = AppSpacing.space16),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.space8),
    ) {
        // One item per year, with no explicit key, so items are tracked by position.
        items(years) { year ->
            Column(modifier = Modifier.padding(horizontal = AppSpacing.space16)) {
                // A year of null skips the header, and its rows still render in a card.
                year.year?.let {
                    Text(
                        text = it.toString(),
                        style = AppTheme.typography.footnoteSemibold,
                        color = AppTheme.colors.textSecondary,
                        modifier = Modifier.padding(
                            start = AppSpacing.space4,
                            top = AppSpacing.space8,
                            bottom = AppSpacing.space6,
                        ),
                    )
                }
                AppCard(
                    modifier = Modifier.fillMaxWidth(),
                    style = AppCardStyle.Plain,
                ) {
                    Column {
                        // Rows inside a year are composed eagerly; only whole years are lazy, so a
                        // large year is laid out at once.
                        year.rows.forEach { receipt ->
                            ReceiptRowItem(
                                ui = receipt,
                                emphasis = null,
                                emphasisDescription = null,
                                accountId = accountId,
                                onSelect = { onSelect(receipt) },
                            )
                        }
                    }
                }
            }
        }
    }
}
