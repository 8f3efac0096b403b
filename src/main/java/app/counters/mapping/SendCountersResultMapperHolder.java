/*
 * Keeps one static SendCountersResultMapper_Factory, built at class load; all readers share that
 * instance.
 */
package app.counters.mapping;

import ru.taldebex.core.data.counters.mapper.SendCountersResultMapper_Factory;

public abstract class SendCountersResultMapperHolder {
    public static final SendCountersResultMapper_Factory factory = new SendCountersResultMapper_Factory();
}
