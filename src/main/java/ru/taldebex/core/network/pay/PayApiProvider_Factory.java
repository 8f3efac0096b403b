/*
 * Dagger factory that creates a new PayApiProvider on each get(). The Retrofit is taken from the
 * injected provider only when get() runs.
 */
package ru.taldebex.core.network.pay;

import retrofit2.Retrofit;

import dagger.internal.Provider;

public final class PayApiProvider_Factory implements dagger.internal.Factory {
  private final Provider retrofitProvider;

  public PayApiProvider_Factory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PayApiProvider get() {
    // The provider must return an Retrofit, or this cast throws ClassCastException.
    return newInstance((Retrofit) retrofitProvider.get());
  }

  public static PayApiProvider_Factory create(Provider retrofitProvider) {
    return new PayApiProvider_Factory(retrofitProvider);
  }

  /**
   * Also used directly when a Retrofit is already at hand; get() delegates here after the cast.
   */
  public static PayApiProvider newInstance(Retrofit retrofit) {
    return new PayApiProvider(retrofit);
  }
}
