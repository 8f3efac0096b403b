/*
 * Produces a live list of balance states, one per account, by joining profile updates with the
 * debt map. Each profile emission first triggers a debt refresh for that profile's account oids.
 * combine then pairs the latest user with the latest debts and maps every account to a state.
 * distinctUntilChanged drops identical lists, and a null user or a user without accounts yields an
 * empty list.
 */
package ru.taldebex.core.domain.pay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import ru.taldebex.core.coroutines.DispatchersProvider
import ru.taldebex.core.data.pay.repository.AccountDebtRepository
import ru.taldebex.core.data.profile.repository.ProfileRepository
import ru.taldebex.core.model.accounts.Account
import ru.taldebex.core.model.pay.AccountBalance
import ru.taldebex.core.model.pay.AccountBalanceState
import ru.taldebex.core.model.pay.DebtState

/**
 * Наблюдает балансы счетов: пересчёт при обновлении профиля и при изменении задолженностей.
 */
class ObserveAccountBalancesUseCase(
    private val profileRepository: ProfileRepository,
    private val accountDebtRepository: AccountDebtRepository,
    private val dispatchers: DispatchersProvider,
) {

    operator fun invoke(): Flow<List<AccountBalanceState>> {
        // При каждом обновлении профиля запрашиваем задолженности по его счетам.
        val userUpdates = profileRepository.userUpdates
            .onEach { user -> accountDebtRepository.refresh(user?.accounts.orEmpty().map { it.oid }) }

        // combine emits only after both flows have emitted once, then again whenever either
        // changes; an account missing from debts gets a null state.
        return combine(
            userUpdates,
            accountDebtRepository.debts,
        ) { user, debts ->
            user?.accounts.orEmpty().map { account -> stateOf(account, debts[account.oid]) }
        }.distinctUntilChanged()
    }

    // Нет данных о задолженности — считаем, что она ещё загружается.
    private fun stateOf(account: Account, state: DebtState?): AccountBalanceState = when (state) {
        is DebtState.Loaded -> AccountBalanceState(
            AccountBalance.of(state.debt.amount, state.debt.penalties),
            false,
            state.debt.amount,
        )
        // On failure the balance falls back to the account's own duty with null penalties and a
        // false second argument.
        DebtState.Failed -> {
            val duty = account.duty
            AccountBalanceState(AccountBalance.of(duty, null), false, duty)
        }
        // Same duty fallback as Failed; only the second argument differs, true here.
        DebtState.Loading, null -> {
            val duty = account.duty
            AccountBalanceState(AccountBalance.of(duty, null), true, duty)
        }
    }
}
