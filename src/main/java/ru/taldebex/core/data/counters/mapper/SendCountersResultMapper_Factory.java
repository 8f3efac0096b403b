package ru.taldebex.core.data.counters.mapper;

import di.e_2;

import app.counters.mapping.SendCountersResultMapperHolder;

public final class SendCountersResultMapper_Factory
implements e_2 {
    public static final SendCountersResultMapper_Factory create() {
        // Shared factory from SendCountersResultMapperHolder; each get call returns a separate
        // mapper instance.
        return SendCountersResultMapperHolder.INSTANCE;
    }

    public static final SendCountersResultMapper newInstance() {
        return new SendCountersResultMapper();
    }

    @Override
    public SendCountersResultMapper get() {
        return SendCountersResultMapper_Factory.newInstance();
    }
}
