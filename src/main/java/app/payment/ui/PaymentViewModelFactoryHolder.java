/*
 * Holds one factory instance, built when the class initialises and shared through a static field.
 */
package app.payment.ui;

import ru.taldebex.ui.payment.PaymentViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class PaymentViewModelFactoryHolder {
    public static final PaymentViewModel_HiltModules_KeyModule_ProvideFactory factory = new PaymentViewModel_HiltModules_KeyModule_ProvideFactory();
}
