package ru.taldebex.core.analytics;

import di.e_2;

/**
 * Each get() builds a new mapper. The cast throws if the provider yields another type.
 */
public final class ErrorInfoMapper_Factory implements e_2 {

    public final e_2 failureReasonMapper;

    public ErrorInfoMapper_Factory(e_2 provider) {
        this.failureReasonMapper = provider;
    }

    @Override
    public ErrorInfoMapper get() {
        return ErrorInfoMapper_Factory.newInstance((FailureReasonMapper) failureReasonMapper.get());
    }

    public static ErrorInfoMapper_Factory create(e_2 provider) {
        return new ErrorInfoMapper_Factory(provider);
    }

    public static ErrorInfoMapper newInstance(FailureReasonMapper failureReasonMapper) {
        return new ErrorInfoMapper(failureReasonMapper);
    }
}
