/*
 * Keeps one DeliveryMapper_Factory, created at class load, in a shared static final field.
 */
package app.delivery2;

import ru.taldebex.core.data.delivery.mapper.DeliveryMapper_Factory;

/** Хранит фабрику маппера Delivery. */
public abstract class DeliveryMapperHolder {

    public static final DeliveryMapper_Factory mapperFactory = new DeliveryMapper_Factory();
}
