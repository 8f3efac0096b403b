/*
 * Keeps one shared OfficeMapper factory instance, created when the class loads.
 */
package app.inject;

import ru.taldebex.core.data.offices.mapper.OfficeMapper_Factory;

public abstract class OfficeMapperFactoryHolder {
    public static final OfficeMapper_Factory officeMapperFactory = new OfficeMapper_Factory();
}
