package ru.taldebex.core.analytics;

import di.e_2;

import holders.FailureReasonMapperFactoryHolder;

public final class FailureReasonMapper_Factory implements e_2 {

    @Override
    public FailureReasonMapper get() {
        return FailureReasonMapper_Factory.newInstance();
    }

    /**
     * Returns one shared factory instance, but each get() still returns a new FailureReasonMapper.
     */
    public static FailureReasonMapper_Factory create() {
        return FailureReasonMapperFactoryHolder.INSTANCE;
    }

    public static FailureReasonMapper newInstance() {
        return new FailureReasonMapper();
    }
}
