package ru.taldebex.core.network.receipts;

import api.params.n0;

import di.e_2;

public final class ReceiptApiProvider_Factory implements e_2 {
  private final e_2 retrofitProvider;

  public ReceiptApiProvider_Factory(e_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReceiptApiProvider get() {
    // The provider must return an n0, or this cast throws ClassCastException.
    return newInstance((n0) retrofitProvider.get());
  }

  public static ReceiptApiProvider_Factory create(e_2 retrofitProvider) {
    // Every create() returns a new factory around the given provider.
    return new ReceiptApiProvider_Factory(retrofitProvider);
  }

  public static ReceiptApiProvider newInstance(n0 retrofit) {
    return new ReceiptApiProvider(retrofit);
  }
}
