/*
 * Turns network failure callbacks into analytics events and passes each one to the injected
 * tracker right away. API errors carry their server code only after sanitizing.
 */
package ru.taldebex.analytics;

import ru.taldebex.core.analytics.AnalyticsEvent;
import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.core.analytics.ErrorInfoKt;
import ru.taldebex.core.network.observability.NetworkEventListener;

/**
 * Maps core-network [NetworkEventListener] callbacks to analytics events.
 */
public final class NetworkAnalyticsBridge implements NetworkEventListener {
    public static final int $stable = 8;

    public final AnalyticsTracker tracker;

    public NetworkAnalyticsBridge(AnalyticsTracker tracker) {
        super();
        tracker.getClass();
        this.tracker = tracker;
    }

    @Override
    public void onApiError(String endpoint, String method, int httpCode, String serverCode) {
        // A null endpoint or method throws NullPointerException before any event is built.
        endpoint.getClass();
        method.getClass();
        // A null server code stays null. A code that fails the server-code check is masked, so
        // digits become '#' and emails become <email>.
        String sanitizedServerCode = serverCode != null ? ErrorInfoKt.sanitizeServerCode(serverCode) : null;
        AnalyticsEvent.ApiErrorOccurred event = new AnalyticsEvent.ApiErrorOccurred(endpoint, method, httpCode, sanitizedServerCode);
        this.tracker.track(event);
    }

    @Override
    public void onRefreshFailed(Integer httpCode) {
        // A null httpCode is passed through unchanged, so the event can record a refresh failure
        // that had no HTTP status.
        AnalyticsEvent.SessionRefreshFailed event = new AnalyticsEvent.SessionRefreshFailed(httpCode);
        this.tracker.track(event);
    }
}
