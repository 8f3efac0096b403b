/*
 * Holds one account's address, duty, privilege flag and delivery settings.
 */
package ru.taldebex.core.model.accounts

import ru.taldebex.core.model.delivery.DeliveryType

data class Account(
    val oid: Long,
    val address: String,
    val duty: Double?,
    val isPriveleged: Boolean,
    val deliveryType: DeliveryType? = DeliveryType.PAPER,
    val deliveryEmail: String?,
) {
    /**
     * A null duty yields true; a duty of 0.0 yields false.
     */
    fun isDuty(): Boolean = duty?.let { it > 0 } ?: true
}
