package ru.taldebex.core.domain.counters;

import app.either.c_2;

import ru.taldebex.core.data.counters.repository.CountersRepository;
import ru.taldebex.core.model.DefaultError;
import ru.taldebex.core.model.counters.CounterList;

import we.d_2;

public final class GetCountersUseCase {
    public final CountersRepository repository;

    public GetCountersUseCase(CountersRepository repository) {
        this.repository = repository;
    }

    /**
     * accountId is passed as given; zero or negative ids are not rejected here, and the
     * repository's return value is passed through.
     */
    public final Object invoke(long accountId,
            d_2<? super c_2<? extends DefaultError, CounterList>> completion) {
        return repository.getCounters(accountId, completion);
    }
}
