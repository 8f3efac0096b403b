/*
 * Dagger factory for SendCountersResultMapper. create returns the shared factory kept in
 * SendCountersResultMapperHolder, while get and newInstance construct a new mapper with its
 * no-argument constructor on every call.
 */
package ru.taldebex.core.data.counters.mapper;

import dagger.internal.Factory;

import app.counters.mapping.SendCountersResultMapperHolder;

public final class SendCountersResultMapper_Factory
implements Factory {
    public static final SendCountersResultMapper_Factory create() {
        return SendCountersResultMapperHolder.factory;
    }

    public static final SendCountersResultMapper newInstance() {
        return new SendCountersResultMapper();
    }

    @Override
    public SendCountersResultMapper get() {
        return SendCountersResultMapper_Factory.newInstance();
    }
}
