package ru.taldebex.core.network.counters;

import api.params.n0;

import re.a_2;

public final class CountersApiProvider implements a_2 {

    private final n0 retrofit;

    public CountersApiProvider(n0 retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public CountersApi get() {
        // Each get() creates CountersApi again; nothing is cached here.
        return (CountersApi) retrofit.b(CountersApi.class);
    }
}
