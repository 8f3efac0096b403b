/*
 * Renders the main screen from one MainUiState snapshot and passes every user event to a
 * MainActions callback. The only state kept here is the scroll position and the pager state. The
 * body is decided top to bottom: a profile failure with no pages stops after the profile card, and
 * otherwise the refresh warning, carousel, notifications, readings and receipts follow in that
 * order. Two effects keep the pager's page and the view model's selected index in step both ways.
 * The blocking loader is composed last, outside the content column.
 */
package ru.taldebex.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.drop
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.button.AppButton
import ru.taldebex.core.designsystem.components.button.AppIconButton
import ru.taldebex.core.designsystem.components.card.AppCard
import ru.taldebex.core.designsystem.components.card.AppCardStyle
import ru.taldebex.core.designsystem.components.divider.AppDivider
import ru.taldebex.core.designsystem.components.state.BlockingLoader
import ru.taldebex.core.designsystem.icons.AppIcons
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme

/**
 * The main screen: top bar (profile, menu), the accounts carousel, notifications, meter readings
 * and receipts of the selected account. Sheets and dialogs are drawn by the fragment above it.
 */
@Composable
fun MainScreen(state: MainUiState, handlers: MainActions) {
    // The status bar padding comes after the background, so the background also fills the area
    // behind the status bar while the content starts below it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.backgroundBase)
            .statusBarsPadding(),
    ) {
        // The top bar sits outside the scrolling column, so it stays in place while the content
        // scrolls.
        topBar(state, handlers)
        // weight(1f) gives this column the height left below the top bar, which gives
        // verticalScroll a bounded viewport. The padding comes after the scroll, so it scrolls
        // along with the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(AppSpacing.space16),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.space16),
        ) {
            // Both conditions are required. If pages are already loaded, a profile failure alone
            // falls through and the accounts stay visible.
            if (state.profileFailed && state.pages.isEmpty()) {
                // Nothing was ever loaded: the profile card replaces the whole content.
                ProfileFailedCard(onRetry = handlers.onRetryProfile)
                // This leaves only the inner Column lambda, so BlockingLoader below is still
                // composed.
                return@Column
            }
            // This card retries through onRefresh, not onRetryProfile.
            if (state.refreshFailed) {
                RefreshFailedCard(onRetry = handlers.onRefresh)
            }
            // accountPager returns without drawing anything when pages is empty.
            accountPager(state, handlers)
            // Any action on a notification removes it by its id, whatever the action was.
            if (state.notifications.isNotEmpty()) {
                NotificationsCard(
                    notifications = state.notifications,
                    onAction = { handlers.onNotificationRemove.invoke(it.id) },
                )
            }
            // Only Empty gets the placeholder card. Every other ReadingsUi value, including ones
            // that need a retry, goes to ReadingsCard.
            when (state.readings) {
                ReadingsUi.Empty -> EmptyServicesCard()
                else -> ReadingsCard(
                    ui = state.readings,
                    onRetry = handlers.onRetryReadings,
                    onClick = handlers.onTransferReadings,
                )
            }
            // Loading takes priority, so the skeleton shows even if older receipts are held. When
            // receipts are null and nothing is loading, no receipts card is drawn.
            if (state.receiptsLoading) {
                TicketsSkeletonCard()
            } else if (state.receipts != null) {
                // The card only learns whether some ticket is loading, not which one.
                TicketsCard(
                    isLoading = state.ticketLoadingId != null,
                    onClick = handlers.onReceiptsClick,
                    modifier = Modifier.testTag(MainTestTags.RECEIPTS),
                )
            }
        }
    }
    // This sits outside the content column, so it is emitted even on the profile-failure early
    // return. Its visibility follows state.blocking alone.
    BlockingLoader(visible = state.blocking)
}

/** The user's name opens the profile; the list button opens the menu sheet. */
@Composable
private fun topBar(state: MainUiState, handlers: MainActions) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.space16, vertical = AppSpacing.space8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the name take all the width the menu button leaves. maxLines 1 with an
        // ellipsis cuts long names to one line.
        Text(
            text = state.userName.resolve(LocalContext.current),
            modifier = Modifier
                .weight(1f)
                .clickable(onClick = handlers.onProfile)
                .testTag(MainTestTags.PROFILE),
            color = AppTheme.colors.textPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.title2Bold,
        )
        AppIconButton(
            icon = AppIcons.list,
            contentDescription = stringResource(R.string.main_menu),
            onClick = handlers.onMenu,
            modifier = Modifier.testTag(MainTestTags.MENU),
        )
    }
}

/** One page per account; swiping selects the account in the view model. */
@Composable
private fun accountPager(state: MainUiState, handlers: MainActions) {
    val pages = state.pages
    if (pages.isEmpty()) return
    // initialPage is read only when the pager state is first created. Later changes of
    // selectedIndex reach the pager through the effect below.
    val pagerState = rememberPagerState(initialPage = state.selectedIndex) { pages.size }
    // The view model's selection wins: a selection made elsewhere (accounts list) moves the pager.
    LaunchedEffect(state.selectedIndex) {
        // The comparison avoids a needless jump when the pager already shows that index, for
        // example when the view model echoes back a swipe the user just made.
        if (pagerState.currentPage != state.selectedIndex) pagerState.scrollToPage(state.selectedIndex)
    }
    // Only changes are reported: the first page is the view model's own, or one restored from a
    // view shown before, which must not override a selection made since.
    LaunchedEffect(pagerState) {
        // settledPage changes only after a scroll comes to rest, so pages passed over during a
        // fling are never reported. The effect is keyed on pagerState, so the collector survives
        // recompositions.
        snapshotFlow { pagerState.settledPage }.drop(1).collect { handlers.onPageSelected.invoke(it) }
    }
    HorizontalPager(
        state = pagerState,
        pageSpacing = AppSpacing.space8,
    ) { index ->
        accountPage(pages[index], state.sbpPending, handlers)
    }
}

/**
 * One account card: a tappable account number, the balance content, the address row, then the pay
 * and settings buttons.
 */
@Composable
private fun accountPage(page: AccountPage, sbpPending: Boolean, handlers: MainActions) {
    AppCard(modifier = Modifier.fillMaxWidth(), style = AppCardStyle.Account) {
        // Tapping the account number opens the accounts list instead of acting on this page.
        Text(
            text = page.title.resolve(LocalContext.current),
            modifier = Modifier
                .clickable(onClick = handlers.onAccountsList)
                .padding(start = AppSpacing.space12, top = AppSpacing.space12, end = AppSpacing.space12)
                .testTag(MainTestTags.ACCOUNT_NUMBER),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodySemibold,
        )
        AccountContent(page = page)
        AppDivider(thickness = 0.5.dp)
        // The address row gets the page's balance-loading flag along with the address itself.
        AccountAddress(address = page.address, isLoading = page.balanceLoading, onClick = handlers.onAddressClick)
        AppDivider(thickness = 0.5.dp)
        Row(
            modifier = Modifier.padding(AppSpacing.space12),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.space12),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label reads pay when the balance is payable and top up otherwise; the button
            // stays disabled while the balance is loading, unknown or an SBP payment is pending.
            AppButton(
                text = stringResource(if (balanceIsPayable(page.balance?.status)) R.string.main_pay else R.string.main_topup),
                onClick = handlers.onPay,
                modifier = Modifier.weight(1f),
                icon = AppIcons.plus,
                enabled = !page.balanceLoading && !isBalanceUnknown(page) && !sbpPending,
            )
            // Settings is disabled only while the balance loads. Unlike pay, an unknown balance or
            // a pending SBP payment leaves it enabled.
            AppIconButton(
                icon = AppIcons.gear,
                contentDescription = stringResource(R.string.main_account_settings),
                onClick = handlers.onAccountSettings,
                modifier = Modifier.testTag(MainTestTags.SETTINGS),
                enabled = !page.balanceLoading,
            )
        }
    }
}
