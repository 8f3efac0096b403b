/*
 * Keeps one static ServiceMapper_Factory, built at class load and shared.
 */
package app.counters.mapping;

import ru.taldebex.core.data.counters.mapper.ServiceMapper_Factory;

public abstract class ServiceMapperHolder {
    public static final ServiceMapper_Factory factory = new ServiceMapper_Factory();
}
