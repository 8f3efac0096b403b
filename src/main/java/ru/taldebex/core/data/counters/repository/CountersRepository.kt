/*
 * Fetches an account's counters and sends new counter readings through CountersApi, turning each
 * call's outcome into a Result of DefaultError or a domain model. Both methods take the same two
 * steps. First, a network Left is converted by DefaultErrorMapper. Then a Success payload is
 * passed through the mappers inside a try block. Any exception thrown while mapping, other than
 * cancellation, is logged and returned as a BadResponse error instead of being thrown.
 */
package ru.taldebex.core.data.counters.repository

import app.either.Left
import app.either.Success
import app.either.Result
import java.util.concurrent.CancellationException
import ru.taldebex.core.data.ResponseMappingKt.detail
import ru.taldebex.core.data.counters.mapper.CounterMapper
import ru.taldebex.core.data.counters.mapper.SendCountersResultMapper
import ru.taldebex.core.data.counters.mapper.ServiceMapper
import ru.taldebex.core.model.DefaultError
import ru.taldebex.core.model.counters.CounterList
import ru.taldebex.core.model.counters.SendCountersResult
import ru.taldebex.core.network.counters.CountersApi
import ru.taldebex.core.network.counters.CountersResponseDto
import ru.taldebex.core.network.counters.SendCountersResponseDto
import ru.taldebex.core.network.error.DefaultErrorMapper
import timber.log.Timber

class CountersRepository(
    private val api: CountersApi,
    private val counterMapper: CounterMapper,
    private val serviceMapper: ServiceMapper,
    private val sendCountersResultMapper: SendCountersResultMapper,
    private val errorMapper: DefaultErrorMapper,
) {

    suspend fun getCounters(accountId: Long): Result<DefaultError, CounterList> {
        // The API's error value is translated to a DefaultError first, so the following step only
        // has to deal with one error type.
        val response: Result<DefaultError, CountersResponseDto> = when (val result = api.getCounters(accountId)) {
            is Left -> Left(errorMapper.map(result.value))
            is Success -> Success(result.value)
        }
        // The mappers run only on the Success branch. An Left is returned as it is, without touching
        // them.
        return when (response) {
            is Success -> try {
                val dto = response.value
                // A missing address, counters list or services list becomes an empty string or
                // empty list instead of failing, while account is passed through unchanged.
                Success(
                    CounterList(
                        dto.account,
                        dto.address.orEmpty(),
                        (dto.counters ?: emptyList()).map(counterMapper::map),
                        (dto.services ?: emptyList()).map(serviceMapper::map),
                    )
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown before the general Exception catch, so a cancelled
                // coroutine is not reported as a bad response.
                throw e
            } catch (e: Exception) {
                Timber.e(e, "response mapping failed")
                Left(DefaultError.BadResponse(detail(e)))
            }
            is Left -> Left(response.value)
        }
    }

    suspend fun sendCounters(
        accountId: Long,
        counters: Map<Int, String>,
    ): Result<DefaultError, SendCountersResult> {
        // Counter keys are converted from Int to their decimal string form before sending, so 3
        // becomes "3". The readings are sent exactly as given.
        val response: Result<DefaultError, SendCountersResponseDto> =
            when (val result = api.sendCounters(accountId, counters.mapKeys { it.key.toString() })) {
                is Left -> Left(errorMapper.map(result.value))
                is Success -> Success(result.value)
            }
        return when (response) {
            is Success -> try {
                Success(sendCountersResultMapper.map(response.value))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "response mapping failed")
                Left(DefaultError.BadResponse(detail(e)))
            }
            is Left -> Left(response.value)
        }
    }

}
