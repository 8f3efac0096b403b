/*
 * Shows a modal sheet listing accounts as selectable rows, with the row at the selected index
 * checked and scrolled to the centre when the sheet first appears. AccountsListSheet turns each
 * AccountPage into an AccountListRowUi through toListRow and hosts AccountsListContent inside
 * AppModalSheet. On a row tap it hides the sheet first and only then reports the index through
 * onSelect. AccountsListContent runs centerOn once, then draws a title and a LazyColumn of
 * AccountListRow entries separated by dividers. sampleRows builds fixed rows through
 * createAccountPage and the same toListRow conversion.
 */
package ru.taldebex.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

import ru.taldebex.R
import ru.taldebex.core.designsystem.components.divider.AppDivider
import ru.taldebex.core.designsystem.components.sheet.AppModalSheet
import ru.taldebex.core.designsystem.components.sheet.rememberAppSheetState
import ru.taldebex.core.designsystem.components.state.shimmer
import ru.taldebex.core.designsystem.components.state.skeleton
import ru.taldebex.core.designsystem.icons.AppIcons
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.core.model.pay.AccountBalance
import ru.taldebex.core.text.TextResource

private val IconSize = 22.dp
/**
 * Start indent passed to each AppDivider drawn between rows.
 */
private val DividerIndent = 54.dp

// Sample rows covering the different balance and address states.
private val sampleRows: ImmutableList<AccountListRowUi> = listOf(
    createAccountPage(
        1_001_234L,
        1_234.5,
        45.67,
        "ул. Садовая, д. 1, кв. 12",
        false,
    ),
    createAccountPage(
        1_002_345L,
        0.0,
        12.4,
        "ул. Примерная, д. 100, корп. 2, кв. 345, г. Энск, Энская область",
        false,
    ),
    createAccountPage(
        1_003_456L,
        0.0,
        0.0,
        "ул. Центральная, д. 5",
        false,
    ),
    createAccountPage(
        1_004_567L,
        -820.0,
        0.0,
        null,
        false,
    ),
    createAccountPage(
        1_005_678L,
        null,
        null,
        "пр. Тестовый, д. 7",
        false,
    ),
    createAccountPage(
        1_006_789L,
        300.0,
        0.0,
        "ул. Полевая, д. 3",
        true,
    ),
).map { it.toListRow() }.toImmutableList()

/**
 * Entry point for the sheet. selectedIndex is a position in items, and onSelect receives the
 * tapped position only after the sheet has finished hiding.
 */
@Composable
internal fun AccountsListSheet(
    items: ImmutableList<AccountPage>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // Shadowing the parameter makes all code below work on row models. Keying remember on items
    // redoes the mapping only when a different list instance arrives.
    @Suppress("NAME_SHADOWING")
    val items = remember(items) { items.map { it.toListRow() }.toImmutableList() }
    val sheetState = rememberAppSheetState()
    val scope = rememberCoroutineScope()
    // Guard against repeated taps. The code here never sets it back to false, so every tap after
    // the first is ignored.
    var pagerNavigating by remember { mutableStateOf(false) }

    AppModalSheet(
        onDismiss,
        sheetState = sheetState,
    ) {
        AccountsListContent(
            items = items,
            selectedIndex = selectedIndex,
            onRowClick = { index ->
                if (!pagerNavigating) {
                    // Set before launching so that a second tap arriving before the coroutine
                    // starts is already dropped.
                    pagerNavigating = true
                    scope.launch {
                        // hide suspends until the sheet is hidden, so onSelect runs afterwards. If
                        // the scope is cancelled first, hide throws a cancellation and onSelect is
                        // never called.
                        sheetState.hide()
                        onSelect(index)
                    }
                }
            },
        )
    }
}

/**
 * One row: a radio-style icon, then the title and address column, then the amount and status
 * column.
 */
@Composable
private fun AccountListRow(
    item: AccountListRowUi,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val colors = AppTheme.colors
    // The status line and the amount are coloured from two separate indicators, so the two can
    // differ within one row.
    val valueTextColor = textColor(item.indicator)
    val amountIndicatorColor = textColor(item.amountIndicator)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .selectable(
                selected = selected,
                enabled = true,
                role = Role.RadioButton,
                onClick = onClick,
            )
            .padding(AppSpacing.space16),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(AppSpacing.space16),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No content description, because the selected state is already exposed by the selectable
        // semantics on the row.
        Icon(
            painter = painterResource(if (selected) AppIcons.checkCircle else AppIcons.circle),
            contentDescription = null,
            modifier = Modifier.size(IconSize),
            tint = if (selected) colors.accent else colors.textSecondary,
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(2.dp),
        ) {
            Text(
                text = item.title.resolve(context),
                color = colors.textPrimary,
                style = AppTheme.typography.bodySemibold,
            )
            // A null address falls back to a localized placeholder. toListRow already maps blank
            // addresses to null, so blank ones get the placeholder too.
            val address = item.address ?: stringResource(R.string.main_no_address)
            // A long address, like the second sample row's, is cut to two lines with an ellipsis.
            Text(
                text = address,
                color = colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.footnoteMedium,
            )
        }
        // While loading, both texts are drawn as skeletons with a shimmer. The fixed loading
        // amount from toListRow sizes the skeleton.
        Column(
            modifier = Modifier.shimmer(item.loading),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.End,
        ) {
            Text(
                text = item.amount,
                modifier = Modifier.skeleton(item.loading),
                color = amountIndicatorColor,
                textAlign = TextAlign.End,
                style = AppTheme.typography.bodySemibold,
            )
            Text(
                text = item.status.resolve(context),
                modifier = Modifier.skeleton(item.loading),
                color = valueTextColor,
                textAlign = TextAlign.End,
                style = AppTheme.typography.footnoteSemibold,
            )
        }
    }
}

/** Scrolls to [index] and then centres that item in the viewport. */
private suspend fun centerOn(state: LazyListState, index: Int) {
    // Index 0 is already at the top and cannot move lower, and a negative index means nothing to
    // centre, so both return.
    if (index <= 0) return
    // After this call the target sits at the top of the viewport, and layoutInfo reflects the new
    // layout.
    state.scrollToItem(index, 0)
    val layoutInfo = state.layoutInfo
    // Stops if the item is not laid out, for example when index is past the end of the list.
    val item = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index } ?: return
    val center = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2
    // Example: viewport 0..800 gives a center of 400. An item at offset 0 with size 100 gives
    // delta = 50 + 0 - 400 = -350, so scrolling back moves the item's middle to 400. Near the end
    // of the list, scrollBy stops at the limit and the item stays off-centre.
    val delta = (item.size / 2 + item.offset - center).toFloat()
    state.scrollBy(delta)
}

/**
 * The opt-in is needed for testTagsAsResourceId.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun AccountsListContent(
    items: ImmutableList<AccountListRowUi>,
    selectedIndex: Int,
    onRowClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val listState = rememberLazyListState()
    // Keyed on Unit, so centring happens once, on first composition. Later changes to
    // selectedIndex do not scroll the list.
    LaunchedEffect(Unit) {
        centerOn(listState, selectedIndex)
    }
    Column(
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("accountsListSheet")
            .padding(
                start = AppSpacing.space16,
                top = AppSpacing.space8,
                end = AppSpacing.space16,
                bottom = AppSpacing.space16,
            ),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(AppSpacing.space16),
    ) {
        Text(
            text = stringResource(R.string.main_accounts_list_title),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title2Bold,
        )
        // weight(1f) gives the list the height left under the title, and the list scrolls inside
        // it.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .clip(RoundedCornerShape(AppTheme.shapes.xl))
                .background(AppTheme.colors.backgroundElevated),
            state = listState,
        ) {
            itemsIndexed(items) { index, item ->
                if (index > 0) {
                    AppDivider(
                        startIndent = DividerIndent,
                        thickness = 0.5.dp,
                    )
                }
                AccountListRow(
                    item = item,
                    selected = index == selectedIndex,
                    onClick = { onRowClick(index) },
                    modifier = Modifier.testTag(AccountsListTestTags.INSTANCE.row(index)),
                )
            }
        }
    }
}

/**
 * Builds an AccountPage for the sample rows. The title is "№" followed by oid, and the amount text
 * comes from the balance built by AccountBalance.of.
 */
private fun createAccountPage(
    oid: Long,
    balanceRubles: Double?,
    extraRubles: Double?,
    addressText: String?,
    balanceLoading: Boolean,
): AccountPage {
    val balance = AccountBalance.of(balanceRubles, extraRubles)
    return AccountPage(
        oid,
        TextResource.Raw("№$oid"),
        balance,
        balanceAmountText(balance),
        TextResource.Raw(""),
        addressText,
        balanceLoading,
    )
}

/**
 * Maps a page to its row model. Amount: while loading it is a fixed placeholder, so sample row
 * 1_006_789 shows "0 000,00 ₽" instead of 300. An unknown balance shows a dash. Otherwise it is
 * amountText with a ruble sign.
 */
internal fun AccountPage.toListRow() = AccountListRowUi(
    oid = oid,
    title = title,
    address = address?.takeUnless(String::isBlank),
    amount = if (balanceLoading) {
        "0 000,00 ₽"
    } else if (isBalanceUnknown(this)) {
        "—"
    } else {
        "$amountText ₽"
    },
    status = balanceCaption(balance),
    indicator = balanceIndicator(balance?.status),
    amountIndicator = balanceAmountIndicator(balance),
    loading = balanceLoading,
)
