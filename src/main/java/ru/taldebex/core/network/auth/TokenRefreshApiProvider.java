/*
 * Builds a stand-alone Retrofit and OkHttp stack for TokenRefreshApi rather than taking an
 * injected Retrofit as the other API providers do. Every get() call rereads ApiConfig from
 * ServerConfig and builds a new client, so a changed server configuration applies on the next
 * call. The Gson instance and the diagnostics listener factory come from the constructor.
 */
package ru.taldebex.core.network.auth;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import retrofit2.converter.gson.GsonConverterFactory;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.EventListener;

import ru.taldebex.core.network.config.ApiConfig;
import ru.taldebex.core.network.config.ServerConfig;
import ru.taldebex.core.network.interceptor.BasicStaticAuthInterceptor;
import ru.taldebex.core.network.observability.HttpDiagnostics;

import retrofit2.Retrofit;

public final class TokenRefreshApiProvider implements Provider {

    @Deprecated
    public static final String AUTHORIZATION = "Authorization";
    /**
     * Used as both connect and read timeout; write and call timeouts keep OkHttp defaults.
     */
    @Deprecated
    public static final long TIMEOUT_SECONDS = 60L;

    private final Gson gson;
    private final ServerConfig serverConfig;
    private final HttpDiagnostics httpDiagnostics;

    public TokenRefreshApiProvider(Gson gson,
                                   ServerConfig serverConfig,
                                   HttpDiagnostics httpDiagnostics) {
        this.gson = gson;
        this.serverConfig = serverConfig;
        this.httpDiagnostics = httpDiagnostics;
    }

    @Override
    public TokenRefreshApi get() {
        // Read once per get() so the interceptor and the base URL come from the same config
        // snapshot.
        ApiConfig apiConfig = serverConfig.getServerConfig();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        Gson gson = this.gson;
        if (gson != null) {
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));

            // Отдельный HTTP-клиент для обновления токена: таймауты, plain-слушатель
            // диагностики и статическая Basic-авторизация.
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            httpClientBuilder.connectTimeout(TIMEOUT_SECONDS, unit);
            httpClientBuilder.readTimeout(TIMEOUT_SECONDS, unit);
            EventListener.Factory listenerFactory = httpDiagnostics.getPlainListenerFactory();
            httpClientBuilder.eventListenerFactory(listenerFactory);
            // As a network interceptor it runs for each request actually sent, including redirects
            // and retries, but not for responses served from cache.
            httpClientBuilder.addNetworkInterceptor(new BasicStaticAuthInterceptor(apiConfig));
            retrofitBuilder.client(new OkHttpClient(httpClientBuilder));

            // Endpoint paths here start with a slash, so Retrofit resolves them from the host root
            // and drops any path segment in this base URL.
            retrofitBuilder.baseUrl(apiConfig.getApiUrl());
            return (TokenRefreshApi) retrofitBuilder.build().create(TokenRefreshApi.class);
        }
        // With a null Gson this throws NullPointerException with the message gson == null, so
        // get() does not return normally on that path.
        Objects.requireNonNull(gson, "gson == null");
        return null;
    }
}
