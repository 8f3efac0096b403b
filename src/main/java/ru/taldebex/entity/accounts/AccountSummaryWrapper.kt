/*
 * Pairs an account summary view model with an error, both nullable and replaceable after
 * construction, so one object can carry either outcome.
 */
package ru.taldebex.entity.accounts

/**
 * Обертка для информации по счёту
 */
class AccountSummaryWrapper {
    var accountSummaryViewModel: AccountSummaryViewModel? = null
    var error: Throwable? = null

    constructor(accountSummaryViewModel: AccountSummaryViewModel?, error: Throwable?) {
        this.accountSummaryViewModel = accountSummaryViewModel
        this.error = error
    }
}
