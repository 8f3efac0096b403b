/*
 * Loads the counter list for an account by passing the account id to the repository's getCounters
 * suspend call, and returns a CounterList or a DefaultError.
 */
package ru.taldebex.core.domain.counters;

import app.either.Result;

import ru.taldebex.core.data.counters.repository.CountersRepository;
import ru.taldebex.core.model.DefaultError;
import ru.taldebex.core.model.counters.CounterList;

import kotlin.coroutines.Continuation;

public final class GetCountersUseCase {
    public final CountersRepository repository;

    public GetCountersUseCase(CountersRepository repository) {
        this.repository = repository;
    }

    /**
     * Returns the Result immediately, or the suspension marker while loading continues, in which
     * case completion receives the Result later.
     */
    public final Object invoke(long accountId,
            Continuation<? super Result<? extends DefaultError, CounterList>> completion) {
        return repository.getCounters(accountId, completion);
    }
}
