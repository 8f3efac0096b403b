package ru.taldebex.core.network;

import com.google.gson.Gson;

import app.call.adapter.c_2;

import java.util.ArrayList;
import java.util.Objects;

import jc.t_2;

import api.params.n0;

import app.crypto.tink.d_2;

import rg.f0_2;

import ru.taldebex.core.network.config.ServerConfig;

/**
 * Each get() call assembles and returns a new client.
 */
public final class RetrofitProvider implements re.a_2 {

    private final f0_2 okHttpClient;

    private final Gson gson;

    private final ServerConfig serverConfig;

    public RetrofitProvider(f0_2 okHttpClient,
            Gson gson,
            ServerConfig serverConfig) {
        this.okHttpClient = okHttpClient;
        this.gson = gson;
        this.serverConfig = serverConfig;
    }

    @Override
    public n0 get() {
        t_2 builder = new t_2(7);
        if (gson == null) {
            d_2.f("gson == null");
            return null;
        }
        ((ArrayList) builder.w).add(new lh.a_2(gson));
        ((ArrayList) builder.x).add(new c_2(0));
        // Fails here with a NullPointerException "client == null" when no HTTP client was
        // injected.
        Objects.requireNonNull(okHttpClient, "client == null");
        builder.u_3 = okHttpClient;
        // The base URL is read from the config on every call, not at construction.
        builder.p(serverConfig.getServerConfig().getApiUrl());
        return builder.q();
    }

}
