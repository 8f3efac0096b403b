/*
 * Dagger factory for LogcatSink. Each get() reads the config provider and builds a new sink around
 * that config.
 */
package ru.taldebex.core.analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LogcatSink_Factory implements Factory {

    public final Provider config;

    public LogcatSink_Factory(Provider provider) {
        this.config = provider;
    }

    @Override
    public LogcatSink get() {
        // The provider must yield an AnalyticsConfig, or the cast throws ClassCastException.
        return LogcatSink_Factory.newInstance((AnalyticsConfig) config.get());
    }

    public static LogcatSink_Factory create(Provider provider) {
        return new LogcatSink_Factory(provider);
    }

    public static LogcatSink newInstance(AnalyticsConfig analyticsConfig) {
        return new LogcatSink(analyticsConfig);
    }
}
