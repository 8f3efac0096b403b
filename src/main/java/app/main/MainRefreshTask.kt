/*
 * Runs one of several coroutine bodies inside a caller-supplied scope, picked by an integer index.
 * Indexes 0, 1, 2, 4 and 5 collect flows into collectors. Indexes 3 and 8 to 11 load or refresh
 * data, and 6 and 7 invalidate tokens. Any other index waits and then flags readings.
 */
package app.main

import app.accounts.summary.MainStateReducer
import app.chat.flow.FlowCollector2
import app.either.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.conflate
import ru.taldebex.ui.main.MainViewModel

/**
 * Coroutine bodies launched by [MainViewModel]; [index] selects which one runs.
 */
internal class MainRefreshTask(
    private val index: Int,
    private val viewModel: MainViewModel,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> viewModel.orderStore.observe().collect(MainStateCollector(0, viewModel))
            // conflate keeps only the newest balance update while the collector is busy, so a slow
            // collector skips intermediate values instead of queueing them.
            1 -> viewModel.observeAccountBalances().conflate().collect(MainStateCollector(1, viewModel))
            2 -> viewModel.observeProfile().collect(FlowCollector2(2, viewModel))
            3 -> {
                val profile = viewModel.getProfile(true)
                if (profile is Success) viewModel.onProfileLoaded(profile.value)
                // reloadProfile runs whether or not getProfile succeeded; a non-Success result
                // only skips onProfileLoaded.
                viewModel.reloadProfile()
            }
            // The summary flow never completes.
            4 -> viewModel.observeAccountSummary().collect(MainStateCollector(2, viewModel))
            5 -> viewModel.supportChat.unreadCount.collect(MainStateCollector(3, viewModel))
            6 -> viewModel.authRepository.invalidateToken()
            7 -> viewModel.authRepository.invalidateTokens()
            8 -> viewModel.reloadProfile()
            9 -> viewModel.refreshAccountSummary()
            10 -> viewModel.refreshAccountDebts(viewModel.accountOids(), true)
            11 -> {
                viewModel.setState(MainStateReducer(24))
                try {
                    coroutineScope { viewModel.loadTransmissionState() }
                } finally {
                    // Runs even if loading throws or the job is cancelled, so the state set by
                    // reducer 24 is followed by reducer 25 on every exit path.
                    viewModel.setState(MainStateReducer(25))
                }
            }
            else -> {
                // Reached for any index outside 0 to 11, negatives included; cancellation during
                // this delay skips both the flag and the publish.
                delay(8_000)
                viewModel.readingsRequested = true
                viewModel.publishState()
            }
        }
    }
}
