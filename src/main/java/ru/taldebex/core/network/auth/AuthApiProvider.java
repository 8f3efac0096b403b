/*
 * Supplies AuthApi from the injected Retrofit; each get() call runs create again and returns a new
 * proxy.
 */
package ru.taldebex.core.network.auth;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class AuthApiProvider implements Provider {

    private final Retrofit retrofit;

    public AuthApiProvider(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public AuthApi get() {
        return (AuthApi) retrofit.create(AuthApi.class);
    }
}
