/*
 * Dagger factory for CounterValueMapper: create returns the shared factory from
 * CounterValueMapperHolder, while get builds a fresh mapper with no dependencies on each call.
 */
package ru.taldebex.core.data.counters.mapper;

import dagger.internal.Factory;

import app.counters.mapping.CounterValueMapperHolder;

public final class CounterValueMapper_Factory
implements Factory {
    public static final CounterValueMapper_Factory create() {
        return CounterValueMapperHolder.factory;
    }

    public static final CounterValueMapper newInstance() {
        return new CounterValueMapper();
    }

    @Override
    public CounterValueMapper get() {
        return CounterValueMapper_Factory.newInstance();
    }
}
