/*
 * Reports pressure for levels 10 and above, except exactly 20 and 40.
 */
package ru.taldebex.diagnostics;

public final class MemoryPressureKt {
  public static final boolean isMemoryPressure(int level) {
    return level >= 10 && level != 20 && level != 40;
  }
}
