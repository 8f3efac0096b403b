package bridatec;

/** Log sink that receives the SDK's log lines. */
public interface BridatecLogger {

  /**
   * Level and tag arrive apart from the message, so a sink can filter on them.
   */
  void log(LogLevel level, String tag, String message, LogContext context);
}
