package ru.taldebex.core.network.auth;

import api.params.n0;

import re.a_2;

public final class AuthApiProvider implements a_2 {

    private final n0 retrofit;

    public AuthApiProvider(n0 retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public AuthApi get() {
        // Each get() creates AuthApi again from the injected instance; nothing is cached here.
        return (AuthApi) retrofit.b(AuthApi.class);
    }
}
