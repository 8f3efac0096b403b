/*
 * Dagger factory for ErrorInfoMapper. Each get() reads the provider and wraps the result in a new
 * mapper.
 */
package ru.taldebex.core.analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ErrorInfoMapper_Factory implements Factory {

    public final Provider failureReasonMapper;

    public ErrorInfoMapper_Factory(Provider provider) {
        this.failureReasonMapper = provider;
    }

    @Override
    public ErrorInfoMapper get() {
        // The provider must yield a FailureReasonMapper, or the cast throws ClassCastException.
        return ErrorInfoMapper_Factory.newInstance((FailureReasonMapper) failureReasonMapper.get());
    }

    public static ErrorInfoMapper_Factory create(Provider provider) {
        return new ErrorInfoMapper_Factory(provider);
    }

    public static ErrorInfoMapper newInstance(FailureReasonMapper failureReasonMapper) {
        return new ErrorInfoMapper(failureReasonMapper);
    }
}
