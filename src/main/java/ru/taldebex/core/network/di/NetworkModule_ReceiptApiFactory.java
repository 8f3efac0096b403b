package ru.taldebex.core.network.di;

import di.e_2;

import ru.taldebex.core.network.receipts.ReceiptApi;
import ru.taldebex.core.network.receipts.ReceiptApiProvider;

public final class NetworkModule_ReceiptApiFactory implements e_2 {
  private final e_2 provider;

  public NetworkModule_ReceiptApiFactory(e_2 provider) {
    this.provider = provider;
  }

  @Override
  public ReceiptApi get() {
    // The cast throws ClassCastException if the wrapped e_2 yields anything but a
    // ReceiptApiProvider.
    return receiptApi((ReceiptApiProvider) provider.get());
  }

  public static NetworkModule_ReceiptApiFactory create(e_2 provider) {
    return new NetworkModule_ReceiptApiFactory(provider);
  }

  /**
   * Always routes through NetworkModule.INSTANCE, so changes to receiptApi there apply to both
   * paths.
   */
  public static ReceiptApi receiptApi(ReceiptApiProvider provider) {
    ReceiptApi api = NetworkModule.INSTANCE.receiptApi(provider);
    o8.e_2.k(api);
    return api;
  }
}
