/*
 * Dagger factory that builds a new OfficesApiProvider on every get(). It reads the Retrofit from
 * the injected provider at that moment, not at construction.
 */
package ru.taldebex.core.network.offices;

import retrofit2.Retrofit;

import dagger.internal.Provider;

public final class OfficesApiProvider_Factory implements dagger.internal.Factory {
  private final Provider retrofitProvider;

  public OfficesApiProvider_Factory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OfficesApiProvider get() {
    // The provider must return an Retrofit, or this cast throws ClassCastException.
    return newInstance((Retrofit) retrofitProvider.get());
  }

  public static OfficesApiProvider_Factory create(Provider retrofitProvider) {
    return new OfficesApiProvider_Factory(retrofitProvider);
  }

  /**
   * Also used directly by callers that already hold a Retrofit; get() routes through here.
   */
  public static OfficesApiProvider newInstance(Retrofit retrofit) {
    return new OfficesApiProvider(retrofit);
  }
}
