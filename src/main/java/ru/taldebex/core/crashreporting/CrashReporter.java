package ru.taldebex.core.crashreporting;

/**
 * Reports crashes, non-fatal errors and log messages.
 */
public interface CrashReporter {

  /** Sets the user id attached to subsequent reports. */
  void setUserId(String userId);

  /** Records a non-fatal throwable. */
  void recordNonFatal(Throwable throwable);

  /** Adds a breadcrumb message to the current session's log. */
  void log(String message);
}
