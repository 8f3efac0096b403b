/*
 * Wraps another UriHandler so that a failed open does not escape to the caller. Any
 * RuntimeException from the delegate is logged as a warning in the UI category, and then the
 * fallback ActionRunner runs in its place.
 */
package app.chat.ui;

import app.chat.logging.LogCategory;
import app.chat.logging.Logger;
import bridatec.LogLevel;
import bridatec.BridatecLogger;

import androidx.compose.ui.platform.UriHandler;

public final class FallbackUriHandler implements UriHandler {
    public final UriHandler delegate;
    public final ActionRunner fallback;

    public FallbackUriHandler(UriHandler delegate, ActionRunner fallback) {
        this.delegate = delegate;
        this.fallback = fallback;
    }

    @Override
    public final void openUri(String str) {
        try {
            this.delegate.openUri(str);
        } catch (RuntimeException e) {
            BridatecLogger sink = Logger.sink;
            LogLevel level = LogLevel.WARN;
            if (Logger.isEnabled(level)) {
                // Building the message is guarded, so a failure here still logs the placeholder
                // text and still reaches the fallback.
                String message = "<log message failed>";
                try {
                    message = "link not opened ".concat(e.getClass().getSimpleName());
                } catch (Exception ignored) {
                }
                Logger.log(level, LogCategory.UI, null, message);
            }
            this.fallback.invoke();
        }
    }
}
