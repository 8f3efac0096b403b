package ru.taldebex.core.data.delivery.mapper;

import di.e_2;

import app.delivery2.DeliveryMapperHolder;

public final class DeliveryMapper_Factory
implements e_2 {
    public static final DeliveryMapper_Factory create() {
        // Shared factory from DeliveryMapperHolder; get makes a new DeliveryMapper on every call.
        return DeliveryMapperHolder.INSTANCE;
    }

    public static final DeliveryMapper newInstance() {
        return new DeliveryMapper();
    }

    @Override
    public DeliveryMapper get() {
        return DeliveryMapper_Factory.newInstance();
    }
}
