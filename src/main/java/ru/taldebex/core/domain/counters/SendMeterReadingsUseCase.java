package ru.taldebex.core.domain.counters;

import app.either.c_2;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import ru.taldebex.core.data.counters.repository.CountersRepository;
import ru.taldebex.core.model.DefaultError;
import ru.taldebex.core.model.counters.SendCountersResult;

import te.v_2;

import we.d_2;

public final class SendMeterReadingsUseCase {
    public final CountersRepository repository;

    public SendMeterReadingsUseCase(CountersRepository repository) {
        this.repository = repository;
    }

    /**
     * A null map or a null reading throws NullPointerException before anything is sent; an empty
     * map still reaches sendCounters.
     */
    public final Object invoke(long accountId, Map<Integer, ? extends BigDecimal> values,
            d_2<? super c_2<? extends DefaultError, SendCountersResult>> completion) {
        // Readings are sent as plain decimal strings, keyed by counter id
        Map readings = new LinkedHashMap(v_2.x0(values.size()));
        Iterator iterator = values.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // toPlainString avoids exponent notation: 1E+3 becomes "1000", not "1E+3"; trailing
            // zeros as in 12.50 are kept.
            readings.put(entry.getKey(), ((BigDecimal) entry.getValue()).toPlainString());
        }

        return repository.sendCounters(accountId, readings, completion);
    }
}
