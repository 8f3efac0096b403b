/*
 * Exposes one SystemModule_PaymentNotifierFactory, created when the class initialises, as a static
 * field.
 */
package app.di.modules;

import ru.taldebex.di.module.SystemModule_PaymentNotifierFactory;

public abstract class PaymentNotifierProvider {
    public static final SystemModule_PaymentNotifierFactory paymentNotifier = new SystemModule_PaymentNotifierFactory();
}
