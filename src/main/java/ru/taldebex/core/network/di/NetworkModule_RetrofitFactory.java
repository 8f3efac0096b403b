/*
 * Dagger factory for Retrofit: get casts the wrapped Provider's value to RetrofitProvider, and the
 * static retrofit returns what NetworkModule.INSTANCE yields after a null check.
 */
package ru.taldebex.core.network.di;

import retrofit2.Retrofit;

import dagger.internal.Provider;

import ru.taldebex.core.network.RetrofitProvider;

public final class NetworkModule_RetrofitFactory implements dagger.internal.Factory {
  private final Provider provider;

  public NetworkModule_RetrofitFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public Retrofit get() {
    // Resolves RetrofitProvider anew on every call; a different type throws ClassCastException.
    return retrofit((RetrofitProvider) provider.get());
  }

  public static NetworkModule_RetrofitFactory create(Provider provider) {
    return new NetworkModule_RetrofitFactory(provider);
  }

  public static Retrofit retrofit(RetrofitProvider provider) {
    Retrofit retrofit = NetworkModule.INSTANCE.retrofit(provider);
    dagger.internal.Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
