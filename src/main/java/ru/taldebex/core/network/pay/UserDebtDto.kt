/*
 * Gson-read user debt with account, amount, tickets and a nested AccountDebtDto.
 */
package ru.taldebex.core.network.pay

import com.google.gson.annotations.SerializedName

/**
 * Every field is null when its key is absent.
 */
data class UserDebtDto(
    @SerializedName("account")
    val account: Int? = null,
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("tickets")
    val tickets: List<Int>? = null,
    @SerializedName("debt")
    val debt: AccountDebtDto? = null,
)
