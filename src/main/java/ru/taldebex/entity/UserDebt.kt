package ru.taldebex.entity

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Задолженность по счету пользователя
 * @param account Лицевой счет пользователя
 * @param amount Сумма задолженности
 * @param tickets Список номеров заявок
 * @param date Дата появления задолженности
 */
class UserDebt(
        @SerializedName("account")
        var account: Int?,
        @SerializedName("amount")
        var amount: Double?,
        @SerializedName("tickets")
        var tickets: List<Int>,
        var date: Date?
) {
    /**
     * A null amount counts as a debt, so this returns true. A zero or negative amount returns
     * false. The inner return exits hasDuty directly.
     */
    fun hasDuty(): Boolean {
        return amount?.let { return it > 0.0 } ?: true
    }
}
