package ru.taldebex.core.analytics;

import di.e_2;

import holders.DiagnosticLogSinkFactoryHolder;

public final class DiagnosticLogSink_Factory implements e_2 {

    @Override
    public DiagnosticLogSink get() {
        return DiagnosticLogSink_Factory.newInstance();
    }

    /**
     * Returns a shared holder instance instead of a new factory. get() still builds a new sink on
     * each call.
     */
    public static DiagnosticLogSink_Factory create() {
        return DiagnosticLogSinkFactoryHolder.INSTANCE;
    }

    public static DiagnosticLogSink newInstance() {
        return new DiagnosticLogSink();
    }
}
