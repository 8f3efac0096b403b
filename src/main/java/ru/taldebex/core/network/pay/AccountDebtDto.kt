/*
 * Gson-read debt split into main and penalties, both nullable strings.
 */
package ru.taldebex.core.network.pay

import com.google.gson.annotations.SerializedName

data class AccountDebtDto(
    @SerializedName("main")
    val main: String?,
    @SerializedName("penalties")
    val penalties: String?,
)
