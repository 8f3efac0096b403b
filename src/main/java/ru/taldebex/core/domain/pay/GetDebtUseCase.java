/*
 * Loads an account's debt by passing accountId to load on the injected AccountDebtRepository and
 * returning its Result unchanged.
 */
package ru.taldebex.core.domain.pay;

import app.either.Result;

import ru.taldebex.core.data.pay.repository.AccountDebtRepository;
import ru.taldebex.core.model.DefaultError;
import ru.taldebex.core.model.pay.AccountDebt;

import kotlin.coroutines.Continuation;

public final class GetDebtUseCase {
    public final AccountDebtRepository repository;

    public GetDebtUseCase(AccountDebtRepository repository) {
        this.repository = repository;
    }

    /**
     * The returned Object is either the suspension marker or a Result holding a DefaultError or
     * the AccountDebt.
     */
    public final Object invoke(long accountId, Continuation<? super Result<? extends DefaultError, AccountDebt>> continuation) {
        return this.repository.load(accountId, continuation);
    }
}
