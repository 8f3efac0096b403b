/*
 * Two payment channels, each with the display name kept in value and returned as is.
 */
package ru.taldebex.core.model.pay;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Канал оплаты; [value] — отображаемое название.
 */
public enum PaymentType {
  SBP("СБП"),
  CARD("Банковская карта");

  /**
   * Assigned in the static block below, after both constants are constructed.
   */
  private static final EnumEntries ENTRIES;
  private final java.lang.String value;

  static {
    // values() returns the constants in declaration order, SBP then CARD.
    ENTRIES = EnumEntriesKt.enumEntries(values());
  }

  PaymentType(java.lang.String value) {
    this.value = value;
  }

  public final java.lang.String getValue() {
    return value;
  }

  @org.jetbrains.annotations.NotNull()
  public static EnumEntries getEntries() {
    return ENTRIES;
  }
}
