package app.chat.ui;

import app.logging.LogCategory;
import app.logging.Logger;
import bridatec.LogLevel;
import app.logging.sink.LogSink;

import g2.u2_2;

/**
 * Opens links through the delegate. A RuntimeException from it is logged and the fallback runs
 * instead; the exception is never rethrown.
 */
public final class FallbackUriHandler implements u2_2 {
    public final u2_2 delegate;
    public final ActionRunner fallback;

    public FallbackUriHandler(u2_2 delegate, ActionRunner fallback) {
        this.delegate = delegate;
        this.fallback = fallback;
    }

    @Override
    public final void a(String str) {
        try {
            this.delegate.a(str);
        } catch (RuntimeException e) {
            LogSink sink = Logger.sink;
            LogLevel level = LogLevel.WARN;
            if (Logger.isEnabled(level)) {
                // Only the exception's class name is logged, never the link. If building the text
                // throws, this placeholder is logged.
                String message = "<log message failed>";
                try {
                    message = "link not opened ".concat(e.getClass().getSimpleName());
                } catch (Exception ignored) {
                }
                Logger.log(level, LogCategory.UI, null, message);
            }
            // Runs whether or not WARN logging is enabled.
            this.fallback.invoke();
        }
    }
}
