package ru.taldebex.core.model.pay

/**
 * Сумма задолженности абонента.
 *
 * @param amount           `> 0` — абонент должен
 * @param penalties        пени
 */
data class AccountDebt(
    val amount: Double,
    val penalties: Double?,
    val tickets: List<Long> = emptyList(),
) {
    /**
     * Only a strictly positive amount counts; null penalties count as zero.
     */
    fun hasDuty(): Boolean = amount != 0.0 && (amount > 0)
    fun hasPenalties(): Boolean = (penalties ?: 0.0) != 0.0 && (penalties ?: 0.0) > 0.0
}
