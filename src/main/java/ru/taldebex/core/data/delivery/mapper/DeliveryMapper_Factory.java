/*
 * Dagger factory for DeliveryMapper: create returns DeliveryMapperHolder.mapperFactory, and get
 * builds a new mapper through its no-argument constructor each call.
 */
package ru.taldebex.core.data.delivery.mapper;

import dagger.internal.Factory;

import app.delivery2.DeliveryMapperHolder;

public final class DeliveryMapper_Factory
implements Factory {
    public static final DeliveryMapper_Factory create() {
        return DeliveryMapperHolder.mapperFactory;
    }

    public static final DeliveryMapper newInstance() {
        return new DeliveryMapper();
    }

    @Override
    public DeliveryMapper get() {
        return DeliveryMapper_Factory.newInstance();
    }
}
