package bridatec;

/** The SDK log levels. */
public enum LogLevel {
  /**
   * Ordered from least to most severe. ordinal() follows this order.
   */
  DEBUG,
  INFO,
  WARN,
  ERROR;

  LogLevel() {}
}
