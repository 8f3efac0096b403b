/*
 * Bundles a ticket id, optional period and amount, paid flag and kind.
 */
package ru.taldebex.core.model.receipts

data class Ticket (
    val id: Long,
    val period: BillingMonth?,
    val isPaid: Boolean,
    val amount: Double?,
    val kind: String
)
