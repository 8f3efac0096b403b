/*
 * Member-injection entry point; Hilt_PaymentGateFragment.inject casts its component to this type.
 */
package ru.taldebex.ui.paymentgate;

public interface PaymentGateFragment_GeneratedInjector {
  void injectPaymentGateFragment(PaymentGateFragment paymentGateFragment);
}
