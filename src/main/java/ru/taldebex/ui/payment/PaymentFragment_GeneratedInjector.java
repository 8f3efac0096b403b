package ru.taldebex.ui.payment;

/**
 * Implemented by the Hilt component; Hilt_PaymentFragment casts the component to this interface to
 * inject fields.
 */
public interface PaymentFragment_GeneratedInjector {
  void injectPaymentFragment(PaymentFragment paymentFragment);
}
