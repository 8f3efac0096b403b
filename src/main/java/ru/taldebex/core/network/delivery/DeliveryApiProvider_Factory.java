/*
 * Dagger factory for DeliveryApiProvider that either resolves Retrofit lazily through the wrapped
 * Provider in get or, through newInstance, takes a Retrofit the caller already has.
 */
package ru.taldebex.core.network.delivery;

import retrofit2.Retrofit;

import dagger.internal.Provider;

public final class DeliveryApiProvider_Factory implements dagger.internal.Factory {
  /**
   * Stored unresolved; Retrofit is only looked up when get runs, not when the factory is built.
   */
  private final Provider retrofitProvider;

  public DeliveryApiProvider_Factory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeliveryApiProvider get() {
    // Resolves the wrapped Provider on every call and creates a new DeliveryApiProvider each time.
    return newInstance((Retrofit) retrofitProvider.get());
  }

  public static DeliveryApiProvider_Factory create(Provider retrofitProvider) {
    return new DeliveryApiProvider_Factory(retrofitProvider);
  }

  public static DeliveryApiProvider newInstance(Retrofit retrofit) {
    return new DeliveryApiProvider(retrofit);
  }
}
