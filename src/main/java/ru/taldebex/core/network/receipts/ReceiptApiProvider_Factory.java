/*
 * Dagger factory that creates a new ReceiptApiProvider on every get(). The Retrofit comes from the
 * injected provider when get() runs, not when the factory is built.
 */
package ru.taldebex.core.network.receipts;

import retrofit2.Retrofit;

import dagger.internal.Provider;

public final class ReceiptApiProvider_Factory implements dagger.internal.Factory {
  private final Provider retrofitProvider;

  public ReceiptApiProvider_Factory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReceiptApiProvider get() {
    // The provider must return an Retrofit, or this cast throws ClassCastException.
    return newInstance((Retrofit) retrofitProvider.get());
  }

  public static ReceiptApiProvider_Factory create(Provider retrofitProvider) {
    return new ReceiptApiProvider_Factory(retrofitProvider);
  }

  /**
   * Also used directly by callers holding a Retrofit; get() delegates here after the cast.
   */
  public static ReceiptApiProvider newInstance(Retrofit retrofit) {
    return new ReceiptApiProvider(retrofit);
  }
}
