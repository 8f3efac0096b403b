/*
 * Sink that writes every analytics call to the debug log. Each method checks the config flag at
 * call time, so output follows the flag's current value.
 */
package ru.taldebex.core.analytics;

import timber.log.Timber;

/**
 * Logcat binding for [AnalyticsSink]. It mirrors analytics locally for debugging while
 * [AnalyticsConfig.getLogcatEnabled] is on.
 */
public final class LogcatSink implements AnalyticsSink {

    public final AnalyticsConfig config;

    public LogcatSink(AnalyticsConfig config) {
        super();
        config.getClass();
        this.config = config;
    }

    @Override
    public void track(AnalyticsPayload payload) {
        payload.getClass();
        // The flag is checked on every call, so a change to the config takes effect on the next
        // event without rebuilding the sink.
        if (config.getLogcatEnabled()) {
            Timber.d("analytics %s", payload);
        }
    }

    @Override
    public void setProperty(String key, String value) {
        // A null key throws NullPointerException. A null value is allowed and is logged as "null".
        key.getClass();
        if (config.getLogcatEnabled()) {
            Timber.d("analytics property %s=%s", key, value);
        }
    }

    @Override
    public void setUserId(String id) {
        if (config.getLogcatEnabled()) {
            Timber.d("analytics userId %s", id);
        }
    }

    @Override
    public void reset() {
        if (config.getLogcatEnabled()) {
            Timber.d("analytics reset");
        }
    }

    /** Ignored; output is gated by the config flag. */
    @Override
    public void setEnabled(boolean enabled) {
    }
}
