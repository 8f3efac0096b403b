/*
 * Loads the office list and returns either a DefaultError or the mapped OfficeCity models. A
 * network failure is first translated by errorMapper, then each successful response is converted
 * by cityMapper. Any exception thrown during that conversion becomes a BadResponse error, except
 * cancellation.
 */
package ru.taldebex.core.data.offices.repository

import app.either.Left
import app.either.Result
import app.either.Success
import ru.taldebex.core.data.ResponseMappingKt.detail
import ru.taldebex.core.data.offices.mapper.OfficeCityMapper
import ru.taldebex.core.model.DefaultError
import ru.taldebex.core.model.offices.OfficeCity
import ru.taldebex.core.network.error.DefaultErrorMapper
import ru.taldebex.core.network.offices.OfficesApi
import ru.taldebex.core.network.offices.OfficesResponse
import timber.log.Timber
import java.util.concurrent.CancellationException

class OfficesRepository(
    private val api: OfficesApi,
    private val cityMapper: OfficeCityMapper,
    private val errorMapper: DefaultErrorMapper,
) {
    suspend fun getOffices(): Result<DefaultError, List<OfficeCity>> {
        // Сначала ошибки сети переводятся в DefaultError, затем ответ маппится в модели.
        val mapped: Result<DefaultError, List<OfficesResponse>> = when (val result = api.getOffices()) {
            is Left -> Left(errorMapper.map(result.value))
            is Success -> Success(result.value)
        }
        return when (mapped) {
            is Success -> try {
                // A single element that fails to map fails the whole list; an empty response gives
                // Success with an empty list.
                Success(mapped.value.map(cityMapper::map))
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation propagates instead of being reported as a bad
                // response.
                throw e
            } catch (e: Exception) {
                Timber.e(e, "response mapping failed")
                Left(DefaultError.BadResponse(detail(e)))
            }
            is Left -> Left(mapped.value)
        }
    }
}
