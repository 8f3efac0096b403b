/*
 * Collects reasons a session may be stale. schedule logs each reason at WARN and publishes it on
 * events, which eventFlow wraps for readers. onHttpError turns some HTTP failures into reasons,
 * and confirmedHealthy is a volatile flag that starts true and is toggled by
 * StaleSessionCollector.
 */
package app.session2;

import app.logging.Logger;
import app.logging.LogCategory;
import app.logging.sink.LogSink;

import bridatec.LogLevel;

import kotlin.text.StringsKt;
import kotlinx.coroutines.channels.BufferOverflow;

public final class StaleSessionMonitor {
    public final cg.s0_2 eventFlow;
    public volatile boolean confirmedHealthy;
    public final cg.x0_2 events;

    public StaleSessionMonitor() {
        // With DROP_OLDEST, a full buffer discards the oldest reason instead of suspending the
        // caller.
        final cg.x0_2 ff = cg.y0_2.b(0, 8, BufferOverflow.DROP_OLDEST, 1);
        this.events = ff;
        this.confirmedHealthy = true;
        cg.s0_2 mappedFlow = new cg.s0_2(ff);
        this.eventFlow = mappedFlow;
    }

    public final void schedule(String reason) {
        LogSink sink = Logger.sink;
        // The message is built only when WARN logging is on, but the reason is published to events
        // either way.
        if (Logger.isEnabled(LogLevel.WARN)) {
            String message;
            try {
                message = "stale session suspected: ".concat(reason);
            } catch (Exception e) {
                message = "<log message failed>";
            }
            Logger.log(LogLevel.WARN, LogCategory.AUTH, null, message);
        }
        events.h(reason);
    }

    public final void onHttpError(int statusCode, String path) {
        // The match is case-sensitive, and only paths containing /contacts/ count. For example,
        // (404, /v1/contacts/7) gives http_404 and (404, /v1/inbox) gives nothing; other status
        // codes are ignored.
        boolean isScopedPath = StringsKt.contains(path, "/contacts/", false);
        if (isScopedPath) {
            if (statusCode == 404) {
                this.schedule("http_404");
                return;
            } else if (statusCode == 401) {
                this.schedule("http_401");
            }
        }
    }
}
