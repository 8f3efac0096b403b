/*
 * Dagger factory for NetworkAnalyticsBridge. Each get() reads the tracker provider once and builds
 * a new bridge around that tracker.
 */
package ru.taldebex.analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.analytics.AnalyticsTracker;

public final class NetworkAnalyticsBridge_Factory implements Factory {

    public final Provider tracker;

    public NetworkAnalyticsBridge_Factory(Provider provider) {
        this.tracker = provider;
    }

    @Override
    public NetworkAnalyticsBridge get() {
        // The provider must yield an AnalyticsTracker, or the cast throws ClassCastException.
        return NetworkAnalyticsBridge_Factory.newInstance((AnalyticsTracker) tracker.get());
    }

    public static NetworkAnalyticsBridge_Factory create(Provider provider) {
        return new NetworkAnalyticsBridge_Factory(provider);
    }

    public static NetworkAnalyticsBridge newInstance(AnalyticsTracker analyticsTracker) {
        return new NetworkAnalyticsBridge(analyticsTracker);
    }
}
