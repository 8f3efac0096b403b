package bridatec;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/** Settings of the local `/diag` command: a 24-hour command TTL and the menu entry enabled. */
public final class DiagnosticsConfig {
  /**
   * Sole instance. It is assigned only if the command check below passes.
   */
  public static final DiagnosticsConfig INSTANCE;

  static {
    // The command text must be non-blank and free of surrounding whitespace.
    if (!StringsKt.isBlank("/diag") && "/diag".equals(StringsKt.trim((CharSequence) "/diag").toString())) {
      INSTANCE = new DiagnosticsConfig();
    } else {
      throw new IllegalArgumentException("command must be non-blank without surrounding whitespace");
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof DiagnosticsConfig) {
      // Every instance is equal because all settings are constants.
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Built from the constant settings, so it is identical for every instance.
    return CollectionsKt.listOf("/diag", 24, Boolean.TRUE).hashCode();
  }

  @Override
  public final String toString() {
    return "DiagnosticsConfig(commandTtlHours=24, menuEnabled=true)";
  }
}
