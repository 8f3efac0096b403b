package ru.taldebex.core.analytics;

/** Emission sink for analytics events. */
public interface AnalyticsTracker {
    /**
     * CompositeAnalyticsTracker logs sink failures instead of throwing them to the caller.
     */
    void track(AnalyticsEvent event);
}
