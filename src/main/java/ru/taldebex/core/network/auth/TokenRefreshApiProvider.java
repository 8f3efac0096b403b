package ru.taldebex.core.network.auth;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import jc.t_2;

import app.crypto.tink.d_2;

import re.a_2;

import rg.e0_2;
import rg.f0_2;
import rg.s_2;

import ru.taldebex.core.network.config.ApiConfig;
import ru.taldebex.core.network.config.ServerConfig;
import ru.taldebex.core.network.interceptor.BasicStaticAuthInterceptor;
import ru.taldebex.core.network.observability.HttpDiagnostics;

import sg.g_2;

/**
 * Builds its own client for refresh instead of using the instance injected into the other API
 * providers.
 */
public final class TokenRefreshApiProvider implements a_2 {

    @Deprecated
    public static final String AUTHORIZATION = "Authorization";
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
        // Config is read once per get(), so a changed config applies only to clients built later.
        ApiConfig apiConfig = serverConfig.getServerConfig();
        t_2 retrofitBuilder = new t_2(7);
        Gson gson = this.gson;
        // Without gson nothing is built: the method calls d_2.f and otherwise returns null.
        if (gson != null) {
            ((ArrayList) retrofitBuilder.w).add(new lh.a_2(gson));

            // Отдельный HTTP-клиент для обновления токена: таймауты, plain-слушатель
            // диагностики и статическая Basic-авторизация.
            e0_2 httpClientBuilder = new e0_2();
            TimeUnit unit = TimeUnit.SECONDS;
            // Both timeouts use TIMEOUT_SECONDS, i.e. 60 seconds.
            httpClientBuilder.a(TIMEOUT_SECONDS, unit);
            httpClientBuilder.z = g_2.b(TIMEOUT_SECONDS, unit);
            s_2 listenerFactory = httpDiagnostics.getPlainListenerFactory();
            httpClientBuilder.e = listenerFactory;
            // The interceptor is added to this client only, so only refresh requests carry the
            // static credentials from apiConfig.
            httpClientBuilder.d.add(new BasicStaticAuthInterceptor(apiConfig));
            retrofitBuilder.u_3 = new f0_2(httpClientBuilder);

            // The base URL comes from the same apiConfig snapshot as the interceptor.
            retrofitBuilder.p(apiConfig.getApiUrl());
            return (TokenRefreshApi) retrofitBuilder.q().b(TokenRefreshApi.class);
        }
        d_2.f("gson == null");
        return null;
    }
}
