package ru.taldebex.core.network.delivery;

import api.params.n0;

import di.e_2;

public final class DeliveryApiProvider_Factory implements e_2 {
  private final e_2 retrofitProvider;

  public DeliveryApiProvider_Factory(e_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeliveryApiProvider get() {
    // Resolves the wrapped e_2 on every call and creates a new DeliveryApiProvider each time.
    return newInstance((n0) retrofitProvider.get());
  }

  public static DeliveryApiProvider_Factory create(e_2 retrofitProvider) {
    return new DeliveryApiProvider_Factory(retrofitProvider);
  }

  public static DeliveryApiProvider newInstance(n0 retrofit) {
    return new DeliveryApiProvider(retrofit);
  }
}
