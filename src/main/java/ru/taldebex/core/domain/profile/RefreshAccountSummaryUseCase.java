/*
 * Refreshes the info of the account currently selected in the account summary, if there is one.
 */
package ru.taldebex.core.domain.profile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.taldebex.core.data.profile.repository.AccountSummaryRepository;
import ru.taldebex.core.model.accounts.Account;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RefreshAccountSummaryUseCase {
    public final AccountSummaryRepository repository;

    public RefreshAccountSummaryUseCase(@NonNull final AccountSummaryRepository repository) {
        this.repository = repository;
    }

    @Nullable
    public Object invoke(@NonNull final Continuation<? super Unit> $completion) {
        // Reads the StateFlow's current value once. With no selected account, nothing is refreshed
        // and Unit is returned straight away.
        Account account = repository.getAccountSummary().getValue().getSelectedAccount();
        if (account != null) {
            Object result = repository.refreshAccountInfo(account,$completion);
            // Only the suspension marker is passed up. A result the repository returns without
            // suspending is dropped, and Unit is returned instead.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
