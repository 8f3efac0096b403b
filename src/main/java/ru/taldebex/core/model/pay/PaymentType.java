package ru.taldebex.core.model.pay;

import ze.a_2;
import ze.b_2;

/**
 * Канал оплаты; [value] — отображаемое название.
 */
public enum PaymentType {
  /**
   * value is a Russian display label, not a code, so compare the constants rather than the labels.
   */
  SBP("СБП"),
  CARD("Банковская карта");

  private static final a_2 ENTRIES;
  private final java.lang.String value;

  static {
    ENTRIES = new b_2(values());
  }

  PaymentType(java.lang.String value) {
    this.value = value;
  }

  public final java.lang.String getValue() {
    return value;
  }

  @org.jetbrains.annotations.NotNull()
  public static a_2 getEntries() {
    return ENTRIES;
  }
}
