package ru.taldebex.core.analytics;

import di.e_2;

/**
 * Each get() builds a new LogcatSink over the provider's current config.
 */
public final class LogcatSink_Factory implements e_2 {

    public final e_2 config;

    public LogcatSink_Factory(e_2 provider) {
        this.config = provider;
    }

    @Override
    public LogcatSink get() {
        return LogcatSink_Factory.newInstance((AnalyticsConfig) config.get());
    }

    public static LogcatSink_Factory create(e_2 provider) {
        return new LogcatSink_Factory(provider);
    }

    public static LogcatSink newInstance(AnalyticsConfig analyticsConfig) {
        return new LogcatSink(analyticsConfig);
    }
}
