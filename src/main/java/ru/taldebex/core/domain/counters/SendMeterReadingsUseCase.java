/*
 * Sends meter readings for an account. It copies the BigDecimal values into a new map of strings
 * with the same keys, then passes that map to the repository's sendCounters suspend call, which
 * returns a SendCountersResult or a DefaultError.
 */
package ru.taldebex.core.domain.counters;

import app.either.Result;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import ru.taldebex.core.data.counters.repository.CountersRepository;
import ru.taldebex.core.model.DefaultError;
import ru.taldebex.core.model.counters.SendCountersResult;

import kotlin.collections.MapsKt;

import kotlin.coroutines.Continuation;

public final class SendMeterReadingsUseCase {
    public final CountersRepository repository;

    public SendMeterReadingsUseCase(CountersRepository repository) {
        this.repository = repository;
    }

    public final Object invoke(long accountId, Map<Integer, ? extends BigDecimal> values,
            Continuation<? super Result<? extends DefaultError, SendCountersResult>> completion) {
        // Readings are sent as plain decimal strings, keyed by counter id
        Map readings = new LinkedHashMap(MapsKt.mapCapacity(values.size()));
        // The LinkedHashMap keeps the input's iteration order, and mapCapacity sizes it for
        // values.size() entries so it does not need to grow. An empty input gives an empty map,
        // which is still sent.
        Iterator iterator = values.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // toPlainString never uses exponent notation and keeps the scale. For example, 1E+3
            // becomes "1000" and 12.50 stays "12.50". A null value would throw here.
            readings.put(entry.getKey(), ((BigDecimal) entry.getValue()).toPlainString());
        }

        // The input map is left unchanged; only the converted copy is sent.
        return repository.sendCounters(accountId, readings, completion);
    }
}
