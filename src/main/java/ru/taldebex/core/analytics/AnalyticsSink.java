package ru.taldebex.core.analytics;

/** Routing sink the tracker delivers payloads to. */
public interface AnalyticsSink {
    void track(AnalyticsPayload payload);
    void setProperty(String key, String value);
    void setUserId(String id);
    void reset();
    /**
     * CompositeAnalyticsTracker calls this once per sink when it is constructed.
     */
    void setEnabled(boolean enabled);
}
