/*
 * Names a period by year and month integers, with no range check.
 */
package ru.taldebex.core.model.receipts

data class BillingMonth (
    val year: Int,
    val month: Int
)
