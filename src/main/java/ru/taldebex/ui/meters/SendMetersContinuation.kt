/*
 * Sends the entered readings for the account in a coroutine; b_2 hands the counters, readings,
 * selection and its value to onSent, and a_2 clears sending and rerenders.
 */
package ru.taldebex.ui.meters

import app.either.a_2
import app.either.b_2
import kotlinx.coroutines.Job
import ru.taldebex.core.model.counters.CounterList

/** Отправка введённых показаний. */
private fun MetersViewModel.sendMeters(
    readings: Map<Int, String>,
    counters: CounterList,
    selectedOids: Set<Int>,
): Job? = launch {
    when (val result = sendMeterReadingsUseCase(account, readings)) {
        is b_2 -> onSent(counters, readings, selectedOids, result.a)
        is a_2 -> {
            val error = result.a
            setState { copy(sending = false) }
            renderList()
            // The retry only rerenders the list and does not resend.
            errorHandler.proceed(error) { renderList() }
        }
    }
}
