/*
 * Converts a CounterValueDto into a CounterValue whose date and value are never null; each missing
 * field becomes an empty string, and no parsing or format checking is done.
 */
package ru.taldebex.core.data.counters.mapper;

import ru.taldebex.core.common.Mapper;
import ru.taldebex.core.model.counters.CounterValue;
import ru.taldebex.core.network.counters.CounterValueDto;

public final class CounterValueMapper
implements Mapper<CounterValueDto, CounterValue> {
    @Override
    public CounterValue map(CounterValueDto counterValueDto) {
        String date = counterValueDto.getDate();
        if (date == null) {
            date = "";
        }
        String value = counterValueDto.getValue();
        return new CounterValue(date, value == null ? "" : value);
    }
}
