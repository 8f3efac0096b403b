/*
 * Hands out the repository's account-summary StateFlow unchanged, so a collector gets the current
 * value at once and then every later update the repository publishes.
 */
package ru.taldebex.core.domain.profile;

import androidx.annotation.NonNull;

import kotlinx.coroutines.flow.StateFlow;

import ru.taldebex.core.data.profile.repository.AccountSummaryRepository;
import ru.taldebex.core.model.accounts.AccountSummary;

public final class ObserveAccountSummaryUseCase {
    public final AccountSummaryRepository repository;

    public ObserveAccountSummaryUseCase(@NonNull final AccountSummaryRepository repository) {
        this.repository = repository;
    }

    @NonNull
    public StateFlow<AccountSummary> invoke() {
        return repository.getAccountSummary();
    }
}
