/*
 * Dagger factory for CountersApiProvider that takes its Retrofit from a provider instead of
 * holding one directly.
 */
package ru.taldebex.core.network.counters;

import retrofit2.Retrofit;

import dagger.internal.Provider;

public final class CountersApiProvider_Factory implements dagger.internal.Factory {
  private final Provider retrofitProvider;

  public CountersApiProvider_Factory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CountersApiProvider get() {
    // The Retrofit is fetched on every get(), so the scope of retrofitProvider decides whether
    // instances share it.
    return newInstance((Retrofit) retrofitProvider.get());
  }

  public static CountersApiProvider_Factory create(Provider retrofitProvider) {
    return new CountersApiProvider_Factory(retrofitProvider);
  }

  public static CountersApiProvider newInstance(Retrofit retrofit) {
    return new CountersApiProvider(retrofit);
  }
}
