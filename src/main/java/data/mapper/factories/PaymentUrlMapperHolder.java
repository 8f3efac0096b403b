/*
 * Holds one shared PaymentUrlMapper_Factory instance, created once when the class is loaded.
 */
package data.mapper.factories;

import ru.taldebex.core.data.pay.mapper.PaymentUrlMapper_Factory;

public abstract class PaymentUrlMapperHolder {
    public static final PaymentUrlMapper_Factory paymentUrlMapperFactory = new PaymentUrlMapper_Factory();
}
