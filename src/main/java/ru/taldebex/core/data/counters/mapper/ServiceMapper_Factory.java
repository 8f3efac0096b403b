package ru.taldebex.core.data.counters.mapper;

import di.e_2;

import app.counters.mapping.ServiceMapperHolder;

public final class ServiceMapper_Factory
implements e_2 {
    public static final ServiceMapper_Factory create() {
        // Shared factory from ServiceMapperHolder; get still creates a new ServiceMapper per call.
        return ServiceMapperHolder.INSTANCE;
    }

    public static final ServiceMapper newInstance() {
        return new ServiceMapper();
    }

    @Override
    public ServiceMapper get() {
        return ServiceMapper_Factory.newInstance();
    }
}
