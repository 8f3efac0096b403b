/*
 * Holds six signed amounts for a receipt and an optional date string. hasValue reports whether any
 * amount is nonzero. Each *Value property returns the magnitude of its field, so the stored fields
 * keep their signs while callers of those getters get non-negative numbers.
 */
package ru.taldebex.core.model.receipts

data class Receipt (
    val balance: Double,
    val current: Double,
    val paid: Double,
    val recalculations: Double,
    val subsidies: Double,
    val total: Double,
    val date: String?
) {
    fun hasValue(): Boolean {
        // True when any of the six amounts is nonzero; a month with nothing paid still has a value.
        return balance != 0.0
                || current != 0.0
                || paid != 0.0
                || recalculations != 0.0
                || subsidies != 0.0
                || total != 0.0
    }

    /**
     * Negates only negative values, so a balance of -120.5 reads as 120.5 and 40.0 stays 40.0.
     */
    val balanceValue: Double
        get() {
            return if (balance < 0) balance * -1 else balance
        }
    val currentValue: Double
        get() {
            return if (current < 0) current * -1 else current
        }

    val paidValue: Double
        get() {
            return if (paid < 0) paid * -1 else paid
        }

    val recalculationsValue: Double
        get() {
            return if (recalculations < 0) recalculations * -1 else recalculations
        }

    val subsidiesValue: Double
        get() {
            return if (subsidies < 0) subsidies * -1 else subsidies
        }

    val totalValue: Double
        get() {
            // -0.0 is not below zero, so it is returned unchanged.
            return if (total < 0) total * -1 else total
        }


}
