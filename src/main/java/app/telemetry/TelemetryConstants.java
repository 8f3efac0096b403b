/*
 * Holds one CLIENT_TELEMETRY key, built from 1L and its name, plus an array whose only element is
 * that same instance.
 */
package app.telemetry;

import feature.TelemetryKey;

public abstract class TelemetryConstants {
  public static final TelemetryKey CLIENT_TELEMETRY_KEY;
  public static final TelemetryKey[] CLIENT_TELEMETRY_KEYS;

  static {
    TelemetryKey telemetryKey = new TelemetryKey(1L, "CLIENT_TELEMETRY");
    CLIENT_TELEMETRY_KEY = telemetryKey;
    CLIENT_TELEMETRY_KEYS = new TelemetryKey[]{telemetryKey};
  }

}
