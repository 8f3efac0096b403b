/*
 * Supplies CountersApi from the injected Retrofit; each get() call runs create again and returns a
 * new proxy.
 */
package ru.taldebex.core.network.counters;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class CountersApiProvider implements Provider {

    private final Retrofit retrofit;

    public CountersApiProvider(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public CountersApi get() {
        return (CountersApi) retrofit.create(CountersApi.class);
    }
}
