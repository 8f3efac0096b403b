package bridatec;

import app.systemstate.FormatArgs;
import d7.Logger;
import qf.StringUtils;

/** Settings of the local `/diag` command: a 24-hour command TTL and the menu entry enabled. */
public final class DiagnosticsConfig {
  /**
   * Sole instance. It is assigned only if the command check below passes.
   */
  public static final DiagnosticsConfig INSTANCE;

  static {
    // The command text must be non-blank and free of surrounding whitespace.
    if (!StringUtils.isBlank("/diag") && "/diag".equals(StringUtils.trim("/diag").toString())) {
      INSTANCE = new DiagnosticsConfig();
    } else {
      Logger.failRequirement("command must be non-blank without surrounding whitespace");
      throw null;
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
    return FormatArgs.listOf("/diag", 24, Boolean.TRUE).hashCode();
  }

  @Override
  public final String toString() {
    return "DiagnosticsConfig(commandTtlHours=24, menuEnabled=true)";
  }
}
