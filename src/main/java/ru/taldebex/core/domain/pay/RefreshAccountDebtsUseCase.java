/*
 * Asks the AccountDebtRepository to refresh the debts of the given account ids, passing
 * preserveStale through. The repository's own value is thrown away and Unit is returned.
 */
package ru.taldebex.core.domain.pay;

import java.util.List;

import ru.taldebex.core.data.pay.repository.AccountDebtRepository;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RefreshAccountDebtsUseCase {
    public final AccountDebtRepository repository;

    public RefreshAccountDebtsUseCase(AccountDebtRepository repository) {
        this.repository = repository;
    }

    public final Object invoke(List<Long> ids, boolean preserveStale, Continuation<? super Unit> continuation) {
        Object refresh = this.repository.refresh(ids, preserveStale, continuation);
        // If the repository returned the suspension marker, the marker is passed on so the caller
        // suspends as well. Any other return value, such as a finished result, is replaced by
        // Unit.INSTANCE.
        return refresh == CoroutineSingletons.COROUTINE_SUSPENDED ? refresh : Unit.INSTANCE;
    }
}
