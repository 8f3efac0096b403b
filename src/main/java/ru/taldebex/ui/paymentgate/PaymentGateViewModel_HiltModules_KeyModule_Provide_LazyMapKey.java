/*
 * Holds the same fully qualified ViewModel class name, as the key module's lazy key.
 */
package ru.taldebex.ui.paymentgate;

public final class PaymentGateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ru.taldebex.ui.paymentgate.PaymentGateViewModel";
}
