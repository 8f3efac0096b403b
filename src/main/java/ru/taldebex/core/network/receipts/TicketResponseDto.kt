/*
 * Gson-mapped ticket entry whose amount, creation time and month stay raw strings; only the paid
 * flag has no default and is non-nullable.
 */
package ru.taldebex.core.network.receipts

import com.google.gson.annotations.SerializedName

data class TicketResponseDto(
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("month")
    val month: String? = null,
    @SerializedName("ticket")
    val ticket: String? = null,
    @SerializedName("is_paid")
    val isPaid: Boolean,
    @SerializedName("kind")
    val kind: String? = null,
)
