/*
 * Dagger factory for AuthApiProvider that takes its Retrofit from a provider instead of holding
 * one directly.
 */
package ru.taldebex.core.network.auth;

import retrofit2.Retrofit;

import dagger.internal.Provider;

public final class AuthApiProvider_Factory implements dagger.internal.Factory {
  private final Provider retrofitProvider;

  public AuthApiProvider_Factory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApiProvider get() {
    // The Retrofit is fetched on every get(), so the scope of retrofitProvider decides whether
    // instances share it.
    return newInstance((Retrofit) retrofitProvider.get());
  }

  public static AuthApiProvider_Factory create(Provider retrofitProvider) {
    return new AuthApiProvider_Factory(retrofitProvider);
  }

  public static AuthApiProvider newInstance(Retrofit retrofit) {
    return new AuthApiProvider(retrofit);
  }
}
