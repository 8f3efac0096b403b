/*
 * Gson-mapped receipt summary: six monetary amounts decoded as Double and a nullable date kept as
 * the raw JSON string, unparsed.
 */
package ru.taldebex.core.network.receipts

import com.google.gson.annotations.SerializedName

data class ReceiptDto(
    @SerializedName("balance")
    val balance: Double,
    @SerializedName("current")
    val current: Double,
    @SerializedName("paid")
    val paid: Double,
    @SerializedName("recalculations")
    val recalculations: Double,
    @SerializedName("subsidies")
    val subsidies: Double,
    @SerializedName("total")
    val total: Double,
    @SerializedName("date")
    val date: String?,
)
