/*
 * Builds a new Retrofit instance on each get() call from an injected OkHttpClient, Gson and server
 * configuration. Gson backs the converter factory, a CallAdapterFactory is added, and the base URL
 * is the server config's API URL.
 */
package ru.taldebex.core.network;

import com.google.gson.Gson;

import app.call.adapter.CallAdapterFactory;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.Retrofit;

import java.util.Objects;

import okhttp3.OkHttpClient;

import ru.taldebex.core.network.config.ServerConfig;

public final class RetrofitProvider implements javax.inject.Provider {

    private final OkHttpClient okHttpClient;

    private final Gson gson;

    private final ServerConfig serverConfig;

    public RetrofitProvider(OkHttpClient okHttpClient,
            Gson gson,
            ServerConfig serverConfig) {
        this.okHttpClient = okHttpClient;
        this.gson = gson;
        this.serverConfig = serverConfig;
    }

    @Override
    public Retrofit get() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // A null gson stops the build here: requireNonNull throws a NullPointerException with the
        // message "gson == null".
        if (gson == null) {
            Objects.requireNonNull(gson, "gson == null");
            return null;
        }
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(new CallAdapterFactory(0));
        // A null client fails the same way, with the message "client == null", before the base URL
        // is read.
        Objects.requireNonNull(okHttpClient, "client == null");
        builder.client(okHttpClient);
        builder.baseUrl(serverConfig.getServerConfig().getApiUrl());
        return builder.build();
    }

}
