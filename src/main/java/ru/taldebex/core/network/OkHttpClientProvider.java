/*
 * Builds a new OkHttp client on each get() call from injected collaborators. It sets timeouts and
 * a per-host request cap from the class constants, a diagnostics event listener factory, the
 * injected authenticator and a chain of application interceptors. Only the interceptor calls
 * depend on their order; the other settings are independent builder calls. The value returned by
 * serverConfig.getServerConfig() at build time is passed to the auth interceptor together with the
 * session. Each client also gets its own dispatcher.
 */
package ru.taldebex.core.network;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.Dispatcher;
import okhttp3.EventListener;

import ru.taldebex.core.network.auth.AuthSession;
import ru.taldebex.core.network.config.ServerConfig;
import ru.taldebex.core.network.debug.NetworkDebugConfig;
import ru.taldebex.core.network.interceptor.AuthHeaderInterceptor;
import ru.taldebex.core.network.observability.ApiErrorInterceptor;
import ru.taldebex.core.network.observability.HttpDiagnostics;
import ru.taldebex.core.network.observability.NetworkEventListener;


public final class OkHttpClientProvider implements javax.inject.Provider {
    @org.jetbrains.annotations.NotNull()
    private final android.content.Context context;
    /**
     * Handed to AuthHeaderInterceptor on every build.
     */
    @org.jetbrains.annotations.NotNull()
    private final ru.taldebex.core.network.auth.AuthSession session;
    /**
     * Queried once per get() for the config given to the auth interceptor.
     */
    @org.jetbrains.annotations.NotNull()
    private final ru.taldebex.core.network.config.ServerConfig serverConfig;
    /**
     * Installed as the client's authenticator, which OkHttp consults when a response demands
     * authentication.
     */
    @org.jetbrains.annotations.NotNull()
    private final okhttp3.Authenticator authenticator;
    /**
     * Its isChuckerEnabled flag decides whether the body-logging interceptor is added.
     */
    @org.jetbrains.annotations.NotNull()
    private final ru.taldebex.core.network.debug.NetworkDebugConfig debugConfig;
    /**
     * Passed to ApiErrorInterceptor on every build.
     */
    @org.jetbrains.annotations.NotNull()
    private final ru.taldebex.core.network.observability.NetworkEventListener networkEventListener;
    /**
     * Source of the event listener factory set on each client.
     */
    @org.jetbrains.annotations.NotNull()
    private final ru.taldebex.core.network.observability.HttpDiagnostics httpDiagnostics;
    @java.lang.Deprecated()
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String AUTHORIZATION = "Authorization";
    @java.lang.Deprecated()
    public static final long TIMEOUT_SECONDS = 60L;
    @java.lang.Deprecated()
    public static final long CALL_TIMEOUT_SECONDS = 45L;
    /**
     * Caps concurrent calls to one host on this client's dispatcher; the overall request limit
     * stays at the Dispatcher default.
     */
    @java.lang.Deprecated()
    public static final int MAX_REQUESTS_PER_HOST = 10;
    private static final OkHttpClientProviderCompanion Companion = new OkHttpClientProviderCompanion();
    
    /**
     * Hilt supplies every argument; the ApplicationContext qualifier means context is the
     * application context, not an activity.
     */
    public OkHttpClientProvider(@org.jetbrains.annotations.NotNull()
    @dagger.hilt.android.qualifiers.ApplicationContext()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    ru.taldebex.core.network.auth.AuthSession session, @org.jetbrains.annotations.NotNull()
    ru.taldebex.core.network.config.ServerConfig serverConfig, @org.jetbrains.annotations.NotNull()
    okhttp3.Authenticator authenticator, @org.jetbrains.annotations.NotNull()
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
     * Returns a new client each time, so callers that keep one instance must cache it themselves.
     */
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public okhttp3.OkHttpClient get() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // TIMEOUT_SECONDS (60) goes to the connect and read timeouts. CALL_TIMEOUT_SECONDS (45)
        // goes to the call timeout, so that value is the shorter of the two.
        builder.connectTimeout(TIMEOUT_SECONDS, unit);
        builder.readTimeout(TIMEOUT_SECONDS, unit);
        builder.callTimeout(CALL_TIMEOUT_SECONDS, unit);
        // A dedicated dispatcher per client, so the per-host cap counts only this client's calls.
        Dispatcher dispatcher = new Dispatcher();
        // The lock is on a dispatcher no other thread can see yet, so it cannot contend.
        synchronized (dispatcher) {
            dispatcher.setMaxRequestsPerHost(MAX_REQUESTS_PER_HOST);
        }
        builder.dispatcher(dispatcher);
        // OkHttp asks this factory for a listener on every call, so each call's events reach
        // HttpDiagnostics.
        EventListener.Factory listenerFactory = httpDiagnostics.getListenerFactory();
        builder.eventListenerFactory(listenerFactory);
        Authenticator authenticator = this.authenticator;
        builder.authenticator(authenticator);
        // Interceptors are only appended, so ApiErrorInterceptor always comes first and
        // AuthHeaderInterceptor always last, with the debug interceptor between them when enabled.
        ApiErrorInterceptor errorInterceptor = new ApiErrorInterceptor(networkEventListener);
        builder.addInterceptor(errorInterceptor);
        // When the flag is off, no logging interceptor is added at all.
        if (debugConfig.isChuckerEnabled()) {
            okhttp3.logging.HttpLoggingInterceptor debugInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
            // BODY level logs headers and full bodies of requests and responses.
            debugInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(debugInterceptor);
        }
        // getServerConfig() is evaluated here, once per built client.
        AuthHeaderInterceptor authInterceptor = new AuthHeaderInterceptor(session, serverConfig.getServerConfig());
        builder.addInterceptor(authInterceptor);
        // Equivalent to builder.build(); the builder's settings are copied into the new client.
        return new OkHttpClient(builder);
    }
}
