package ru.taldebex.core.model.pay

/** Последняя известная сумма с флагом загрузки/обновления. */
data class AccountBalanceState(val balance: AccountBalance, val loading: Boolean, val main: Double?)
