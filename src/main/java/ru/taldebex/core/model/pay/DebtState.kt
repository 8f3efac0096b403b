/*
 * Debt request state: loading, failed, or a loaded debt marked stale or fresh.
 */
package ru.taldebex.core.model.pay

sealed interface DebtState {
    data object Loading : DebtState
    data object Failed : DebtState
    data class Loaded(val debt: AccountDebt, val stale: Boolean) : DebtState
}
