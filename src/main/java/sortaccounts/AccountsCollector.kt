package sortaccounts

import app.either.Success
import kotlinx.coroutines.CoroutineScope
import ru.taldebex.ui.sortaccounts.SortAccountsViewModel

/**
 * The sort screen's data: kind 0 follows profile updates, kind 1 follows the saved order, and
 * kind 2 loads the profile once (from the cache when there is one).
 */
class AccountsCollector(
    private val viewModel: SortAccountsViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.observeProfileUseCase.invoke().collect { profile ->
                SortAccountsViewModel.`_access$applyAccounts`(viewModel, profile.accounts)
            }
            1 -> viewModel.orderStorage.observe().collect { order ->
                viewModel.orderedIds = order
                viewModel.resortAccounts()
            }
            else -> {
                // A failed load leaves the list to the profile updates.
                val result = viewModel.getProfileUseCase.invoke(true)
                if (result is Success) {
                    SortAccountsViewModel.`_access$applyAccounts`(viewModel, result.value.accounts)
                }
            }
        }
    }
}
