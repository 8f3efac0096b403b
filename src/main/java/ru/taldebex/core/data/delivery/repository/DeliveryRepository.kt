/*
 * Reads and updates an account's delivery settings through DeliveryApi, returning a Result with
 * DefaultError on failure. getDelivery converts network errors with DefaultErrorMapper and maps
 * the body with DeliveryMapper. Mapping exceptions other than cancellation are turned into
 * BadResponse. setDelivery builds a request from the chosen type and email and reports only
 * success or failure.
 */
package ru.taldebex.core.data.delivery.repository

import app.either.Left
import app.either.Success
import app.either.Result
import java.util.concurrent.CancellationException
import ru.taldebex.core.data.ResponseMappingKt.detail
import ru.taldebex.core.data.delivery.mapper.DeliveryMapper
import ru.taldebex.core.model.DefaultError
import ru.taldebex.core.model.delivery.Delivery
import ru.taldebex.core.model.delivery.DeliveryType
import ru.taldebex.core.network.delivery.DeliveryApi
import ru.taldebex.core.network.delivery.DeliveryResponseDto
import ru.taldebex.core.network.error.DefaultErrorMapper
import ru.taldebex.core.network.model.request.AccountDeliveryRequest
import timber.log.Timber

class DeliveryRepository(
    private val api: DeliveryApi,
    private val deliveryMapper: DeliveryMapper,
    private val errorMapper: DefaultErrorMapper
) {

    suspend fun getDelivery(accountId: Long): Result<DefaultError, Delivery> {
        val response: Result<DefaultError, DeliveryResponseDto> = when (val result = api.getDelivery(accountId)) {
                is Left -> Left(errorMapper.map(result.value))
                is Success -> Success(result.value)
        }
        return when (response) {
                is Success -> try {
                        Success(deliveryMapper.map(response.value))
                } catch (e: CancellationException) {
                        throw e
                } catch (e: Exception) {
                        Timber.e(e, "response mapping failed")
                        Left(DefaultError.BadResponse(detail(e)))
                }
                is Left -> Left(response.value)
        }
    }

    suspend fun setDelivery(
            accountId: Long,
            deliveryType: DeliveryType,
            email: String
    ): Result<DefaultError, Unit> {
        // For PAPER the email is sent as null whatever was passed. For other types the given email
        // is sent as is, with no check that it is non-empty.
        val payload = AccountDeliveryRequest(
                target = deliveryType.value,
                email = if (deliveryType == DeliveryType.PAPER) null else email
        )
        val response: Result<DefaultError, DeliveryResponseDto> = when (val result = api.setDelivery(accountId, payload)) {
                is Left -> Left(errorMapper.map(result.value))
                is Success -> Success(result.value)
        }
        // On success the response body is neither mapped nor checked, so a successful call yields
        // Unit and no mapping error can arise here.
        return when (response) {
                is Success -> Success(Unit)
                is Left -> Left(response.value)
        }
    }

}
