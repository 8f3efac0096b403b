/*
 * Holds one shared SbpPaymentMapper_Factory instance, created once when the class is loaded.
 */
package data.mapper.factories;

import ru.taldebex.core.data.pay.mapper.SbpPaymentMapper_Factory;

public abstract class SbpPaymentMapperHolder {
    public static final SbpPaymentMapper_Factory sbpPaymentMapperFactory = new SbpPaymentMapper_Factory();
}
