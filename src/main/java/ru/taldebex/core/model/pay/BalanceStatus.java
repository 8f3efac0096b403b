/*
 * Six balance states, each carrying its lower-case string code in wire. For example, PenaltiesOnly
 * maps to "penalties_only", so code and constant name differ in form.
 */
package ru.taldebex.core.model.pay;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Состояние баланса; [wire] — строковый код состояния.
 */
public enum BalanceStatus {
  Due("due"),
  Debt("debt"),
  PenaltiesOnly("penalties_only"),
  Paid("paid"),
  Overpaid("overpaid"),
  /**
   * Unknown is an ordinary state with its own code, not a null marker.
   */
  Unknown("unknown");

  private final java.lang.String wire;

  BalanceStatus(java.lang.String wire) {
    this.wire = wire;
  }

  /**
   * Initialised after the constants exist, so it holds all six in declaration order.
   */
  private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

  public final java.lang.String getWire() {
    return wire;
  }

  @org.jetbrains.annotations.NotNull()
  public static EnumEntries getEntries() {
    return ENTRIES;
  }
}
