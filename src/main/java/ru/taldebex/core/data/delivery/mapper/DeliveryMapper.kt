/*
 * Converts a delivery response into a Delivery. EMAIL is chosen only when the target equals
 * EMAIL's value, any other target maps to PAPER, and a null email becomes empty.
 */
package ru.taldebex.core.data.delivery.mapper

import ru.taldebex.core.common.Mapper
import ru.taldebex.core.model.delivery.Delivery
import ru.taldebex.core.model.delivery.DeliveryType
import ru.taldebex.core.network.delivery.DeliveryResponseDto

class DeliveryMapper : Mapper<DeliveryResponseDto, Delivery> {
    override fun map(dto: DeliveryResponseDto): Delivery {
        val deliveryType = if (dto.target == DeliveryType.EMAIL.value) DeliveryType.EMAIL else DeliveryType.PAPER

        return Delivery(
            dto.privileged,
            deliveryType,
            email = dto.email.orEmpty()
        )
    }
}
