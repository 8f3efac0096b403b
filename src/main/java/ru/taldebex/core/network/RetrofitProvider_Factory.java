/*
 * Dagger factory that makes a RetrofitProvider from three injected providers for OkHttpClient,
 * Gson and ServerConfig. create wraps those providers, newInstance builds from values already in
 * hand, and get asks all three providers on every call.
 */
package ru.taldebex.core.network;

import com.google.gson.Gson;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.taldebex.core.network.config.ServerConfig;

public final class RetrofitProvider_Factory implements dagger.internal.Factory {

	private final Provider okHttpClientProvider;
	private final Provider gsonProvider;
	private final Provider serverConfigProvider;

	public RetrofitProvider_Factory(Provider okHttpClientProvider,
			Provider gsonProvider,
			Provider serverConfigProvider) {
		this.okHttpClientProvider = okHttpClientProvider;
		this.gsonProvider = gsonProvider;
		this.serverConfigProvider = serverConfigProvider;
	}

	public static RetrofitProvider_Factory create(Provider okHttpClientProvider,
			Provider gsonProvider,
			Provider serverConfigProvider) {
		return new RetrofitProvider_Factory(okHttpClientProvider, gsonProvider, serverConfigProvider);
	}

	public static RetrofitProvider newInstance(OkHttpClient okHttpClient,
			Gson gson,
			ServerConfig serverConfig) {
		return new RetrofitProvider(okHttpClient, gson, serverConfig);
	}

	@Override
	public RetrofitProvider get() {
		// The casts are needed because the providers are raw types. A provider that returns the
		// wrong type fails here with a ClassCastException.
		return newInstance((OkHttpClient) okHttpClientProvider.get(), (Gson) gsonProvider.get(),
				(ServerConfig) serverConfigProvider.get());
	}
}
