/*
 * Builds DeliveryApi from an injected Retrofit; every get call runs Retrofit.create again,
 * yielding a new proxy rather than a cached one.
 */
package ru.taldebex.core.network.delivery;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Кастомный Provider для [DeliveryApi].
 */
public final class DeliveryApiProvider implements Provider {

    private final Retrofit retrofit;

    public DeliveryApiProvider(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public DeliveryApi get() {
        return (DeliveryApi) retrofit.create(DeliveryApi.class);
    }
}
