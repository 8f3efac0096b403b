/*
 * Holds PaymentGateViewModel's fully qualified class name as a lazy map key.
 */
package ru.taldebex.ui.paymentgate;

public final class PaymentGateViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "ru.taldebex.ui.paymentgate.PaymentGateViewModel";
}
