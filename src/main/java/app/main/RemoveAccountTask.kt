/*
 * Removes an account by its oid string, then updates the view model according to whether removal
 * succeeded or failed.
 */
package app.main

import app.accounts.summary.MainStateReducer
import app.either.Left
import app.either.Success
import kotlinx.coroutines.CoroutineScope
import ru.taldebex.core.analytics.AnalyticsEvent
import ru.taldebex.core.model.accounts.Account
import ru.taldebex.ui.main.MainViewModel

internal class RemoveAccountTask(
    private val viewModel: MainViewModel,
    private val account: Account,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.removeAccount(account.oid.toString())
        when (result) {
            is Success -> {
                val profile = result.value
                viewModel.analyticsTracker.track(AnalyticsEvent.AccountRemoved)
                viewModel.onProfileLoaded(profile)
                // Reducer 26 is applied only when a removal was still pending; otherwise the state
                // is left unchanged.
                if (viewModel.pendingRemovalOid != null) {
                    viewModel.pendingRemovalOid = null
                    viewModel.setState(MainStateReducer(26))
                }
            }
            is Left -> {
                // On failure the pending oid is cleared unconditionally before reducer 27 runs and
                // the error is shown.
                viewModel.pendingRemovalOid = null
                viewModel.setState(MainStateReducer(27))
                viewModel.showError(result.value)
            }
        }
    }
}
