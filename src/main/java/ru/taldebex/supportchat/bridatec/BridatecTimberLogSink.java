/*
 * Singleton BridatecLogger that formats each SDK event as "cw <tag> <msg>". When a context is
 * given, it appends " ex=" and the context's throwable, then writes the line to Timber's CHAT
 * domain tree.
 */
package ru.taldebex.supportchat.bridatec;

import bridatec.BridatecLogger;
import bridatec.LogContext;
import bridatec.LogLevel;

import ru.taldebex.core.logger.LogDomain;
import ru.taldebex.core.logger.LogDomainKt;

import timber.log.Timber;

/**
 * Routes Bridatec SDK log events to Timber on the chat log domain.
 */
public final class BridatecTimberLogSink implements BridatecLogger {
  public static final int $stable = 0;

  public static final BridatecTimberLogSink INSTANCE = new BridatecTimberLogSink();

  @Override
  public void log(LogLevel level, String tag, String msg, LogContext context) {
    StringBuilder message = new StringBuilder();
    message.append("cw " + tag + ' ' + msg);
    if (context != null) {
      // For example, with tag "net", msg "timeout" and a context holding no throwable, the output
      // is "cw net timeout ex=null".
      message.append(" ex=" + context.throwable);
    }
    String string = message.toString();
    Timber.Tree domain = LogDomainKt.domain(Timber.Forest, LogDomain.CHAT);
    // There is no default branch, so a level other than these four is dropped silently.
    switch (level) {
      case DEBUG:
        domain.d(string);
        break;
      case INFO:
        domain.i(string);
        break;
      case WARN:
        domain.w(string);
        break;
      case ERROR:
        domain.e(string);
        break;
    }
  }
}
