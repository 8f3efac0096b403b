package ru.taldebex.ui.payment;

import gf.a_2;
import gf.c_2;

/**
 * Keeps callback bundle together.
 */
public final class PaymentActions {
  public static final int $stable = 0;

  public final a_2 onClose;

  public final c_2 onAmount;

  public final a_2 onPaymentMethod;

  public final a_2 onPay;

  public final c_2 onPenalties;

  public final c_2 onPayPenalties;

  /**
   * Argument order differs from field order: the penalty callbacks come before the payment-method
   * and pay callbacks.
   */
  public PaymentActions(a_2 onClose, c_2 onAmount, c_2 onPenalties, c_2 onPayPenalties, a_2 onPaymentMethod, a_2 onPay) {
    this.onClose = onClose;
    this.onAmount = onAmount;
    this.onPenalties = onPenalties;
    this.onPayPenalties = onPayPenalties;
    this.onPaymentMethod = onPaymentMethod;
    this.onPay = onPay;
  }

  public final a_2 getOnClose() {
    return onClose;
  }

  public final c_2 getOnPenalties() {
    return onPenalties;
  }

  public final c_2 getOnPayPenalties() {
    return onPayPenalties;
  }

  public final c_2 getOnAmount() {
    return onAmount;
  }

  public final a_2 getOnPaymentMethod() {
    return onPaymentMethod;
  }

  public final a_2 getOnPay() {
    return onPay;
  }
}
