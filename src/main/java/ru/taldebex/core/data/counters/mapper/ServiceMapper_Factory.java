/*
 * Dagger factory for ServiceMapper: create returns ServiceMapperHolder.factory, and get constructs
 * a new mapper through newInstance on every call.
 */
package ru.taldebex.core.data.counters.mapper;

import dagger.internal.Factory;

import app.counters.mapping.ServiceMapperHolder;

public final class ServiceMapper_Factory
implements Factory {
    public static final ServiceMapper_Factory create() {
        return ServiceMapperHolder.factory;
    }

    public static final ServiceMapper newInstance() {
        return new ServiceMapper();
    }

    @Override
    public ServiceMapper get() {
        return ServiceMapper_Factory.newInstance();
    }
}
