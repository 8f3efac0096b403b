/*
 * Keeps one static CounterValueMapper_Factory, built at class load and shared by all readers.
 */
package app.counters.mapping;

import ru.taldebex.core.data.counters.mapper.CounterValueMapper_Factory;

public abstract class CounterValueMapperHolder {
    public static final CounterValueMapper_Factory factory = new CounterValueMapper_Factory();
}
