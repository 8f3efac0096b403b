package ru.taldebex.core.network;

import com.google.gson.Gson;

import di.e_2;

import rg.f0_2;

import ru.taldebex.core.network.config.ServerConfig;

/**
 * Holds providers rather than values, deferring their lookup.
 */
public final class RetrofitProvider_Factory implements e_2 {

	private final e_2 okHttpClientProvider;
	private final e_2 gsonProvider;
	private final e_2 serverConfigProvider;

	public RetrofitProvider_Factory(e_2 okHttpClientProvider,
			e_2 gsonProvider,
			e_2 serverConfigProvider) {
		this.okHttpClientProvider = okHttpClientProvider;
		this.gsonProvider = gsonProvider;
		this.serverConfigProvider = serverConfigProvider;
	}

	public static RetrofitProvider_Factory create(e_2 okHttpClientProvider,
			e_2 gsonProvider,
			e_2 serverConfigProvider) {
		return new RetrofitProvider_Factory(okHttpClientProvider, gsonProvider, serverConfigProvider);
	}

	public static RetrofitProvider newInstance(f0_2 okHttpClient,
			Gson gson,
			ServerConfig serverConfig) {
		return new RetrofitProvider(okHttpClient, gson, serverConfig);
	}

	@Override
	public RetrofitProvider get() {
		// Each provider is queried on every call, so a new RetrofitProvider is built each time.
		// The casts fail with ClassCastException only here, not in create(), if a provider yields
		// another type.
		return newInstance((f0_2) okHttpClientProvider.get(), (Gson) gsonProvider.get(),
				(ServerConfig) serverConfigProvider.get());
	}
}
