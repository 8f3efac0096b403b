/*
 * Stateless Dagger factory for DiagnosticLogSink: one shared factory instance, but a new sink on
 * every get().
 */
package ru.taldebex.core.analytics;

import dagger.internal.Factory;

public final class DiagnosticLogSink_Factory implements Factory {

    @Override
    public DiagnosticLogSink get() {
        return DiagnosticLogSink_Factory.newInstance();
    }

    public static DiagnosticLogSink_Factory create() {
        // The holder class is loaded only on first use, so the shared factory is created lazily
        // and only once.
        return InstanceHolder.INSTANCE;
    }

    public static DiagnosticLogSink newInstance() {
        return new DiagnosticLogSink();
    }

    private static final class InstanceHolder {
        static final DiagnosticLogSink_Factory INSTANCE = new DiagnosticLogSink_Factory();
    }
}
