package ru.taldebex.core.data.delivery.repository

import app.either.a_2
import app.either.b_2
import app.either.c_2
import java.util.concurrent.CancellationException
import ru.taldebex.core.data.detail
import ru.taldebex.core.data.delivery.mapper.DeliveryMapper
import ru.taldebex.core.model.DefaultError
import ru.taldebex.core.model.delivery.Delivery
import ru.taldebex.core.model.delivery.DeliveryType
import ru.taldebex.core.network.delivery.DeliveryApi
import ru.taldebex.core.network.delivery.DeliveryResponseDto
import ru.taldebex.core.network.error.DefaultErrorMapper
import ru.taldebex.core.network.model.request.AccountDeliveryRequest
import tk.d_2

class DeliveryRepository(
    private val api: DeliveryApi,
    private val deliveryMapper: DeliveryMapper,
    private val errorMapper: DefaultErrorMapper
) {

    suspend fun getDelivery(accountId: Long): c_2<DefaultError, Delivery> {
        val response: c_2<DefaultError, DeliveryResponseDto> = when (val result = api.getDelivery(accountId)) {
                is a_2 -> a_2(errorMapper.map(result.a))
                is b_2 -> b_2(result.a)
        }
        return when (response) {
                is b_2 -> try {
                        b_2(deliveryMapper.map(response.a))
                } catch (e: CancellationException) {
                        // Cancellation is rethrown so the coroutine stops rather than reporting a
                        // BadResponse.
                        throw e
                } catch (e: Exception) {
                        d_2.a.e(e, "response mapping failed")
                        a_2(DefaultError.BadResponse(e.detail()))
                }
                is a_2 -> a_2(response.a)
        }
    }

    suspend fun setDelivery(
            accountId: Long,
            deliveryType: DeliveryType,
            email: String
    ): c_2<DefaultError, Unit> {
        val payload = AccountDeliveryRequest(
                target = deliveryType.value,
                email = if (deliveryType == DeliveryType.PAPER) null else email
        )
        val response: c_2<DefaultError, DeliveryResponseDto> = when (val result = api.setDelivery(accountId, payload)) {
                is a_2 -> a_2(errorMapper.map(result.a))
                is b_2 -> b_2(result.a)
        }
        // The returned dto is discarded and never mapped, so this call cannot produce a
        // BadResponse. Errors are passed on as they came from errorMapper.
        return when (response) {
                is b_2 -> b_2(Unit)
                is a_2 -> response
        }
    }

}
