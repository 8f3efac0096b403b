package ru.taldebex.core.model.delivery;

import ze.a_2;
import ze.b_2;

public enum DeliveryType {
  /**
   * value is a string code, not the constant name: PAPER's code is "home".
   */
  EMAIL("email"),
  PAPER("home");

  /**
   * Built once from values() when the class loads.
   */
  private static final a_2 ENTRIES = new b_2(values());
  private final java.lang.String value;

  DeliveryType(java.lang.String value) {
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
