/*
 * Dagger factory for ReceiptApi: get obtains a ReceiptApiProvider through the wrapped Provider,
 * while receiptApi serves callers that already hold one, delegating to NetworkModule.INSTANCE.
 */
package ru.taldebex.core.network.di;

import dagger.internal.Provider;

import ru.taldebex.core.network.receipts.ReceiptApi;
import ru.taldebex.core.network.receipts.ReceiptApiProvider;

public final class NetworkModule_ReceiptApiFactory implements dagger.internal.Factory {
  private final Provider provider;

  public NetworkModule_ReceiptApiFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public ReceiptApi get() {
    // The cast throws ClassCastException if the wrapped Provider yields anything but a
    // ReceiptApiProvider.
    return receiptApi((ReceiptApiProvider) provider.get());
  }

  public static NetworkModule_ReceiptApiFactory create(Provider provider) {
    return new NetworkModule_ReceiptApiFactory(provider);
  }

  public static ReceiptApi receiptApi(ReceiptApiProvider provider) {
    ReceiptApi api = NetworkModule.INSTANCE.receiptApi(provider);
    // A null ReceiptApi from the module throws NullPointerException here, so injection sites never
    // see null.
    dagger.internal.Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
