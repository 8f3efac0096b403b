/*
 * Two delivery options, each carrying a string value. EMAIL carries "email" and PAPER carries
 * "home", so the value does not match the constant name.
 */
package ru.taldebex.core.model.delivery;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeliveryType {
  EMAIL("email"),
  PAPER("home");

  /**
   * Built once from values(), so getEntries returns the same list on every call.
   */
  private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
  private final java.lang.String value;

  DeliveryType(java.lang.String value) {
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
