/*
 * Identity-side contract. CompositeAnalyticsTracker implements it by forwarding each call to every
 * sink.
 */
package ru.taldebex.core.analytics;

/** Mutating identity sink. */
public interface AnalyticsIdentity {
    void setUserId_xZ8kHIQ(String id);
    void setProperty(UserProperty property);
    void reset();
}
