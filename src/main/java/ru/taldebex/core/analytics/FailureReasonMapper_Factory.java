/*
 * Stateless Dagger factory for FailureReasonMapper: one shared factory instance, but a new mapper
 * on every get().
 */
package ru.taldebex.core.analytics;

import dagger.internal.Factory;

public final class FailureReasonMapper_Factory implements Factory {

    @Override
    public FailureReasonMapper get() {
        return FailureReasonMapper_Factory.newInstance();
    }

    public static FailureReasonMapper_Factory create() {
        // The holder idiom creates the singleton factory lazily, on the first call to create().
        return InstanceHolder.INSTANCE;
    }

    public static FailureReasonMapper newInstance() {
        return new FailureReasonMapper();
    }

    private static final class InstanceHolder {
        static final FailureReasonMapper_Factory INSTANCE = new FailureReasonMapper_Factory();
    }
}
