/*
 * Loads the account's counters in a coroutine and sets the loading and loadFailed flags around the
 * call; b_2 refreshes the cached counters, drafts and list, while a_2 marks the failure.
 */
package ru.taldebex.ui.meters

import app.either.a_2
import app.either.b_2
import kotlinx.coroutines.Job

/**
 * Загрузка списка счётчиков.
 */
private fun MetersViewModel.loadCounters(): Job? {
    return launch {
        setState { copy(loading = true, loadFailed = false) }
        when (val result = getCountersUseCase(account)) {
            is b_2 -> {
                val counters = result.a
                counterList = counters
                verificationOids = counters.counters.blockedOids()
                // Prune first so the drafts read next cover only oids still in the fresh list.
                draftsStorage.prune(account, counters.counters.map { it.oid })
                drafts = draftsStorage.drafts(account)
                setState { copy(loading = false, loadFailed = false) }
                renderList()
            }
            is a_2 -> {
                val error = result.a
                setState { copy(loading = false, loadFailed = true) }
                errorHandler.proceed(error) { loadCounters() }
            }
        }
    }
}
