package ru.taldebex.core.analytics;

import java.util.Set;

import di.e_2;

/**
 * Each get() builds a new tracker, so every get() calls setEnabled again on every sink.
 */
public final class CompositeAnalyticsTracker_Factory implements e_2 {

    public final e_2 sinks;
    public final e_2 config;

    public CompositeAnalyticsTracker_Factory(e_2 provider, e_2 provider2) {
        this.sinks = provider;
        this.config = provider2;
    }

    @Override
    public CompositeAnalyticsTracker get() {
        // The raw Set cast is unchecked. A non-AnalyticsSink element throws ClassCastException
        // when the constructor iterates the set.
        return CompositeAnalyticsTracker_Factory.newInstance((Set) sinks.get(), (AnalyticsConfig) config.get());
    }

    public static CompositeAnalyticsTracker_Factory create(e_2 provider, e_2 provider2) {
        return new CompositeAnalyticsTracker_Factory(provider, provider2);
    }

    public static CompositeAnalyticsTracker newInstance(Set<AnalyticsSink> set, AnalyticsConfig analyticsConfig) {
        return new CompositeAnalyticsTracker(set, analyticsConfig);
    }
}
