package ru.taldebex.analytics;

import di.e_2;

import ru.taldebex.core.analytics.AnalyticsTracker;

/**
 * Provider for NetworkAnalyticsBridge. Each get() wraps the tracker provider's current value in a
 * new bridge.
 */
public final class NetworkAnalyticsBridge_Factory implements e_2 {

    public final e_2 tracker;

    public NetworkAnalyticsBridge_Factory(e_2 provider) {
        this.tracker = provider;
    }

    @Override
    public NetworkAnalyticsBridge get() {
        return NetworkAnalyticsBridge_Factory.newInstance((AnalyticsTracker) tracker.get());
    }

    public static NetworkAnalyticsBridge_Factory create(e_2 provider) {
        return new NetworkAnalyticsBridge_Factory(provider);
    }

    /**
     * Builds a bridge directly, without a provider.
     */
    public static NetworkAnalyticsBridge newInstance(AnalyticsTracker analyticsTracker) {
        return new NetworkAnalyticsBridge(analyticsTracker);
    }
}
