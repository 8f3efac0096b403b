package ru.taldebex.core.network.counters

import com.google.gson.annotations.SerializedName

/**
 * Ответ на отправку показаний.
 *
 * @property status результат отправки.
 * @property skipped OID-ы пропущенных приборов.
 * @property failed OID-ы приборов, показания которых не приняты.
 * @property passed OID-ы успешно принятых показаний.
 */
data class SendCountersResponseDto(
    @SerializedName("status") val status: Boolean,
    @SerializedName("skipped") val skipped: List<Int>? = null,
    @SerializedName("failed") val failed: List<Int>? = null,
    @SerializedName("passed") val passed: List<Int>? = null,
)
