/*
 * Dagger factory that assembles an AuthRepository from five providers: API, auth data mapper,
 * error mapper, session and dispatchers. create and the constructor store the providers, and get
 * resolves each one and passes the results to newInstance. Because get queries every provider on
 * each call, whether instances are shared depends on the providers' own scoping.
 */
package ru.taldebex.core.data.auth.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.core.data.auth.mapper.AuthDataMapper;
import ru.taldebex.core.network.auth.AuthApi;
import ru.taldebex.core.network.auth.AuthSession;
import ru.taldebex.core.network.error.DefaultErrorMapper;

public final class AuthRepository_Factory
implements Factory {
    public final Provider apiProvider;
    public final Provider authDataMapperProvider;
    public final Provider errorMapperProvider;
    public final Provider dispatchersProvider;
    public final Provider sessionProvider;

    /**
     * Argument order is api, mapper, error mapper, session, dispatchers, which differs from the
     * field declaration order. Callers of create must follow this order, or the casts in get will
     * fail with ClassCastException.
     */
    public AuthRepository_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.apiProvider = provider;
        this.authDataMapperProvider = provider2;
        this.errorMapperProvider = provider3;
        this.sessionProvider = provider4;
        this.dispatchersProvider = provider5;
    }

    public static final AuthRepository_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new AuthRepository_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static final AuthRepository newInstance(AuthApi authApi, AuthDataMapper authDataMapper, DefaultErrorMapper defaultErrorMapper, AuthSession authSession, DispatchersProvider dispatchersProvider) {
        return new AuthRepository(authApi, authDataMapper, defaultErrorMapper, authSession, dispatchersProvider);
    }

    @Override
    public AuthRepository get() {
        // The providers are raw types, so each result is cast to the type newInstance expects; a
        // provider bound to the wrong type fails here at runtime rather than at compile time.
        AuthApi authApi = (AuthApi) this.apiProvider.get();
        AuthDataMapper authDataMapper = (AuthDataMapper) this.authDataMapperProvider.get();
        DefaultErrorMapper defaultErrorMapper = (DefaultErrorMapper) this.errorMapperProvider.get();
        AuthSession authSession = (AuthSession) this.sessionProvider.get();
        DispatchersProvider dispatchersProvider = (DispatchersProvider) this.dispatchersProvider.get();
        return AuthRepository_Factory.newInstance(authApi, authDataMapper, defaultErrorMapper, authSession, dispatchersProvider);
    }
}
