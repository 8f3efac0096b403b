/*
 * Dagger factory for AuthDataMapper: create hands back AuthDataMapperHolder.INSTANCE, and get
 * builds a new mapper through the no-argument newInstance each call.
 */
package ru.taldebex.core.data.auth.mapper;

import dagger.internal.Factory;

import auth.AuthDataMapperHolder;

public final class AuthDataMapper_Factory
implements Factory {
    public static final AuthDataMapper_Factory create() {
        return AuthDataMapperHolder.INSTANCE;
    }

    public static final AuthDataMapper newInstance() {
        return new AuthDataMapper();
    }

    @Override
    public AuthDataMapper get() {
        return AuthDataMapper_Factory.newInstance();
    }
}
