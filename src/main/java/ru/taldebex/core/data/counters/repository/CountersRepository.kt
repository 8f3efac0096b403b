package ru.taldebex.core.data.counters.repository

import app.either.a_2
import app.either.b_2
import app.either.c_2
import java.util.concurrent.CancellationException
import ru.taldebex.core.data.detail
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
import tk.d_2

class CountersRepository(
    private val api: CountersApi,
    private val counterMapper: CounterMapper,
    private val serviceMapper: ServiceMapper,
    private val sendCountersResultMapper: SendCountersResultMapper,
    private val errorMapper: DefaultErrorMapper,
) {

    suspend fun getCounters(accountId: Long): c_2<DefaultError, CounterList> {
        // A failure from the api goes through errorMapper, so callers only ever see DefaultError.
        // A success passes the raw dto on unchanged.
        val response: c_2<DefaultError, CountersResponseDto> = when (val result = api.getCounters(accountId)) {
            is a_2 -> a_2(errorMapper.map(result.a))
            is b_2 -> b_2(result.a)
        }
        // The mappers run only on the b_2 branch. An a_2 is returned as it is, without touching
        // them.
        return when (response) {
            is b_2 -> try {
                val dto = response.a
                b_2(
                    CounterList(
                        dto.account,
                        dto.address.orEmpty(),
                        (dto.counters ?: emptyList()).map(counterMapper::map),
                        (dto.services ?: emptyList()).map(serviceMapper::map),
                    )
                )
            } catch (e: CancellationException) {
                // CancellationException is rethrown before the generic catch so coroutine
                // cancellation is not turned into a BadResponse.
                throw e
            } catch (e: Exception) {
                d_2.a.e(e, "response mapping failed")
                // Any other exception thrown while mapping becomes DefaultError.BadResponse
                // instead of propagating to the caller.
                a_2(DefaultError.BadResponse(e.detail()))
            }
            is a_2 -> a_2(response.a)
        }
    }

    suspend fun sendCounters(
        accountId: Long,
        counters: Map<Int, String>,
    ): c_2<DefaultError, SendCountersResult> {
        // Int keys are sent as strings, e.g. mapOf(3 to "125.4") goes out as "3" to "125.4".
        val response: c_2<DefaultError, SendCountersResponseDto> =
            when (val result = api.sendCounters(accountId, counters.mapKeys { it.key.toString() })) {
                is a_2 -> a_2(errorMapper.map(result.a))
                is b_2 -> b_2(result.a)
            }
        return when (response) {
            is b_2 -> try {
                b_2(sendCountersResultMapper.map(response.a))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                d_2.a.e(e, "response mapping failed")
                a_2(DefaultError.BadResponse(e.detail()))
            }
            is a_2 -> a_2(response.a)
        }
    }

}
