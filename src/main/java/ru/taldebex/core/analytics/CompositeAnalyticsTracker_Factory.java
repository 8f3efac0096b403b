/*
 * Dagger factory for CompositeAnalyticsTracker. Each get() reads the sink set and the config from
 * their providers and builds a new tracker. That constructor pushes the enabled flag to every sink
 * again.
 */
package ru.taldebex.core.analytics;

import java.util.Set;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CompositeAnalyticsTracker_Factory implements Factory {

    public final Provider sinks;
    public final Provider config;

    public CompositeAnalyticsTracker_Factory(Provider provider, Provider provider2) {
        this.sinks = provider;
        this.config = provider2;
    }

    @Override
    public CompositeAnalyticsTracker get() {
        // The raw Set cast is unchecked, so an element that is not an AnalyticsSink fails only
        // when the tracker iterates over it.
        return CompositeAnalyticsTracker_Factory.newInstance((Set) sinks.get(), (AnalyticsConfig) config.get());
    }

    public static CompositeAnalyticsTracker_Factory create(Provider provider, Provider provider2) {
        return new CompositeAnalyticsTracker_Factory(provider, provider2);
    }

    public static CompositeAnalyticsTracker newInstance(Set<AnalyticsSink> set, AnalyticsConfig analyticsConfig) {
        return new CompositeAnalyticsTracker(set, analyticsConfig);
    }
}
