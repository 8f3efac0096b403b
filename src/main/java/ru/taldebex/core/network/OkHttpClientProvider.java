package ru.taldebex.core.network;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import rg.c_2;
import rg.e0_2;
import rg.f0_2;
import rg.n_2;
import rg.s_2;

import ru.taldebex.core.network.auth.AuthSession;
import ru.taldebex.core.network.config.ServerConfig;
import ru.taldebex.core.network.debug.NetworkDebugConfig;
import ru.taldebex.core.network.interceptor.AuthHeaderInterceptor;
import ru.taldebex.core.network.observability.ApiErrorInterceptor;
import ru.taldebex.core.network.observability.HttpDiagnostics;
import ru.taldebex.core.network.observability.NetworkEventListener;

import sg.g_2;

public final class OkHttpClientProvider implements re.a_2 {
    @org.jetbrains.annotations.NotNull()
    private final android.content.Context context;
    @org.jetbrains.annotations.NotNull()
    private final ru.taldebex.core.network.auth.AuthSession session;
    @org.jetbrains.annotations.NotNull()
    private final ru.taldebex.core.network.config.ServerConfig serverConfig;
    @org.jetbrains.annotations.NotNull()
    private final rg.c_2 authenticator;
    @org.jetbrains.annotations.NotNull()
    private final ru.taldebex.core.network.debug.NetworkDebugConfig debugConfig;
    @org.jetbrains.annotations.NotNull()
    private final ru.taldebex.core.network.observability.NetworkEventListener networkEventListener;
    @org.jetbrains.annotations.NotNull()
    private final ru.taldebex.core.network.observability.HttpDiagnostics httpDiagnostics;
    /**
     * These constants are still read by get() despite the deprecation, so changing one changes
     * every client built afterward.
     */
    @java.lang.Deprecated()
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String AUTHORIZATION = "Authorization";
    @java.lang.Deprecated()
    public static final long TIMEOUT_SECONDS = 60L;
    @java.lang.Deprecated()
    public static final long CALL_TIMEOUT_SECONDS = 45L;
    @java.lang.Deprecated()
    public static final int MAX_REQUESTS_PER_HOST = 10;
    private static final OkHttpClientProviderCompanion Companion = new OkHttpClientProviderCompanion();
    
    public OkHttpClientProvider(@org.jetbrains.annotations.NotNull()
    @dagger.hilt.android.qualifiers.ApplicationContext()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    ru.taldebex.core.network.auth.AuthSession session, @org.jetbrains.annotations.NotNull()
    ru.taldebex.core.network.config.ServerConfig serverConfig, @org.jetbrains.annotations.NotNull()
    rg.c_2 authenticator, @org.jetbrains.annotations.NotNull()
    ru.taldebex.core.network.debug.NetworkDebugConfig debugConfig, @org.jetbrains.annotations.NotNull()
    ru.taldebex.core.network.observability.NetworkEventListener networkEventListener, @org.jetbrains.annotations.NotNull()
    ru.taldebex.core.network.observability.HttpDiagnostics httpDiagnostics) {
        super();
        this.context = context;
        this.session = session;
        this.serverConfig = serverConfig;
        this.authenticator = authenticator;
        this.debugConfig = debugConfig;
        this.networkEventListener = networkEventListener;
        this.httpDiagnostics = httpDiagnostics;
    }
    
    /**
     * Makes a new builder, dispatcher and client on every call; nothing is cached between calls.
     */
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public rg.f0_2 get() {
        e0_2 builder = new e0_2();
        TimeUnit unit = TimeUnit.SECONDS;
        // TIMEOUT_SECONDS (60) goes through builder.a and to builder.z. CALL_TIMEOUT_SECONDS (45)
        // goes to builder.x, so that value is the shorter of the two.
        builder.a(TIMEOUT_SECONDS, unit);
        builder.z = g_2.b(TIMEOUT_SECONDS, unit);
        builder.x = g_2.b(CALL_TIMEOUT_SECONDS, unit);
        n_2 dispatcher = new n_2();
        // MAX_REQUESTS_PER_HOST (10) is written while holding the dispatcher's monitor, before the
        // dispatcher reaches the builder.
        synchronized (dispatcher) {
            dispatcher.a = MAX_REQUESTS_PER_HOST;
        }
        n_2.d(dispatcher, null, null, null, 7);
        builder.a = dispatcher;
        s_2 listenerFactory = httpDiagnostics.getListenerFactory();
        builder.e = listenerFactory;
        c_2 authenticator = this.authenticator;
        builder.h = authenticator;
        // builder.c is only appended to, so ApiErrorInterceptor always comes first and
        // AuthHeaderInterceptor always last, with the debug interceptor between them when enabled.
        ApiErrorInterceptor errorInterceptor = new ApiErrorInterceptor(networkEventListener);
        builder.c.add(errorInterceptor);
        // isChuckerEnabled() is read once per build; changing it later does not alter clients
        // already built.
        if (debugConfig.isChuckerEnabled()) {
            tg.a_2 debugInterceptor = new tg.a_2(1);
            builder.c.add(debugInterceptor);
        }
        // getServerConfig() is called once per build, not once per request.
        AuthHeaderInterceptor authInterceptor = new AuthHeaderInterceptor(session, serverConfig.getServerConfig());
        builder.c.add(authInterceptor);
        return new f0_2(builder);
    }
}
