/*
 * Bundles six payment-screen callbacks into one immutable object so they are passed around
 * together. Amount and penalty callbacks take the entered String, pay-penalties takes a Boolean,
 * and the rest take no argument.
 */
package ru.taldebex.ui.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Keeps callback bundle together.
 */
public final class PaymentActions {
  public static final int $stable = 0;

  public final Function0<Unit> onClose;

  public final Function1<String, Unit> onAmount;

  public final Function0<Unit> onPaymentMethod;

  public final Function0<Unit> onPay;

  public final Function1<String, Unit> onPenalties;

  public final Function1<Boolean, Unit> onPayPenalties;

  /**
   * The parameter order (close, amount, penalties, payPenalties, paymentMethod, pay) differs from
   * the field order. Positional callers must follow this list, or callbacks of the same type, such
   * as the two String ones, get silently swapped.
   */
  public PaymentActions(Function0<Unit> onClose, Function1<String, Unit> onAmount, Function1<String, Unit> onPenalties, Function1<Boolean, Unit> onPayPenalties, Function0<Unit> onPaymentMethod, Function0<Unit> onPay) {
    this.onClose = onClose;
    this.onAmount = onAmount;
    this.onPenalties = onPenalties;
    this.onPayPenalties = onPayPenalties;
    this.onPaymentMethod = onPaymentMethod;
    this.onPay = onPay;
  }

  public final Function0<Unit> getOnClose() {
    return onClose;
  }

  public final Function1<String, Unit> getOnPenalties() {
    return onPenalties;
  }

  public final Function1<Boolean, Unit> getOnPayPenalties() {
    return onPayPenalties;
  }

  public final Function1<String, Unit> getOnAmount() {
    return onAmount;
  }

  public final Function0<Unit> getOnPaymentMethod() {
    return onPaymentMethod;
  }

  public final Function0<Unit> getOnPay() {
    return onPay;
  }
}
