/*
 * Constant tag strings for payment screen elements; any lookup by tag must use these exact values.
 */
package ru.taldebex.ui.payment;

public final class PaymentTestTags {
  public static final int $stable = 0;

  public static final PaymentTestTags INSTANCE = new PaymentTestTags();

  public static final String AMOUNT = "paymentAmount";
  public static final String METHOD = "paymentMethod";
  public static final String PAY = "paymentPay";
  public static final String PENALTIES = "paymentPenalties";
  public static final String PAY_PENALTIES = "paymentPayPenalties";
}
