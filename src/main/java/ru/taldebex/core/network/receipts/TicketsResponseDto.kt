/*
 * Gson-mapped account number paired with its ticket list, which may be null.
 */
package ru.taldebex.core.network.receipts

import com.google.gson.annotations.SerializedName

data class TicketsResponseDto(
    @SerializedName("account")
    val account: Int,
    @SerializedName("tickets")
    val tickets: List<TicketResponseDto>? = null,
)
