/*
 * Keeps a single static PaymentGateViewModel_HiltModules_KeyModule_ProvideFactory, created when
 * the class loads.
 */
package app.paymentgate;

import ru.taldebex.ui.paymentgate.PaymentGateViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class PaymentGateFactoryHolder {
    public static final PaymentGateViewModel_HiltModules_KeyModule_ProvideFactory provideFactory = new PaymentGateViewModel_HiltModules_KeyModule_ProvideFactory();
}
