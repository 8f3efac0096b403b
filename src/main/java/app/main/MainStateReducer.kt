/*
 * Builds the next main screen state from a snapshot of profile, guest flag, account summary, pages
 * and receipts, and hands most fields to the view model's mainUiMapper. It is applied to the
 * previous MainUiState, from which only receiptsSheet and accountsListOpen are carried forward and
 * adjusted. Two copies are made so that accountsListOpen is checked against accountsListAvailable
 * on the already updated state; for example, open true with available false gives false.
 */
package app.main

import ru.taldebex.core.model.accounts.AccountSummary
import ru.taldebex.core.model.profile.UserProfile
import ru.taldebex.ui.main.AccountPage
import ru.taldebex.ui.main.MainUiState
import ru.taldebex.ui.main.MainViewModel
import ru.taldebex.ui.main.ReadingsUi
import ru.taldebex.ui.main.ReceiptsSheet
import ru.taldebex.ui.main.ReceiptsUi

/**
 * Reducer that maps account state into [MainUiState].
 */
class MainStateReducer(
    @JvmField val viewModel: MainViewModel,
    @JvmField val profile: UserProfile?,
    @JvmField val guest: Boolean,
    @JvmField val accountSummary: AccountSummary?,
    @JvmField val accountPages: List<AccountPage>,
    @JvmField val receipts: ReceiptsUi?,
    @JvmField val receiptsEnabled: Boolean,
) : Function1<MainUiState, MainUiState> {

    override fun invoke(state: MainUiState): MainUiState {
        val mapper = viewModel.mainUiMapper
        val nextName = mapper.userName(profile)
        // The name shows as loading only while no profile has arrived and the user is not a guest;
        // a guest with a null profile is not loading.
        val nextLoading = profile == null && !guest
        // A null summary counts as not failed.
        val failed = accountSummary?.loadFailed == true
        val pages = mapper.pages(
            accounts = accountPages,
            summary = accountSummary,
            balances = viewModel.accountBalanceStates,
            readingsRequested = viewModel.readingsRequested,
        )
        val selectedIndex = mapper.selectedIndex(accountPages, accountSummary)
        val notifications = mapper.notifications(accountSummary)
        val readings: ReadingsUi = mapper.readings(accountSummary, viewModel.readingsRequested)

        // The sheet keeps its value unless receipts are null or disabled, which closes it, or it
        // is on Past with pastCount 0, which falls back to Main.
        var nextSheet = state.receiptsSheet
        if (receipts != null && receiptsEnabled) {
            if (nextSheet == ReceiptsSheet.Past && receipts.pastCount == 0) {
                nextSheet = ReceiptsSheet.Main
            }
        } else {
            nextSheet = ReceiptsSheet.Closed
        }

        val nextLoadingAccount = mapper.receiptsLoading(accountSummary)
        val next = state.copy(
            userName = nextName,
            userNameLoading = nextLoading,
            isGuest = guest,
            accountLoadFailed = failed,
            accountPages = pages,
            selectedAccountIndex = selectedIndex,
            notifications = notifications,
            readings = readings,
            receipts = receipts,
            receiptsSheet = nextSheet,
            receiptsLoading = nextLoadingAccount,
        )
        return next.copy(
            accountsListOpen = next.accountsListOpen && next.accountsListAvailable,
        )
    }
}
