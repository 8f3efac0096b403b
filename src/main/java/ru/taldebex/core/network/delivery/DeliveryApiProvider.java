package ru.taldebex.core.network.delivery;

import api.params.n0;

import re.a_2;

/**
 * Кастомный Provider для [DeliveryApi].
 */
public final class DeliveryApiProvider implements a_2 {

    private final n0 retrofit;

    public DeliveryApiProvider(n0 retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public DeliveryApi get() {
        // Calls b again on every get(). The cast assumes its result implements DeliveryApi.
        return (DeliveryApi) retrofit.b(DeliveryApi.class);
    }
}
