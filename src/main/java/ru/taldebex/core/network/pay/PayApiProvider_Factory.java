package ru.taldebex.core.network.pay;

import api.params.n0;

import di.e_2;

public final class PayApiProvider_Factory implements e_2 {
  private final e_2 retrofitProvider;

  public PayApiProvider_Factory(e_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PayApiProvider get() {
    // The provider must return an n0, or this cast throws ClassCastException.
    return newInstance((n0) retrofitProvider.get());
  }

  public static PayApiProvider_Factory create(e_2 retrofitProvider) {
    // Every create() returns a separate factory instance.
    return new PayApiProvider_Factory(retrofitProvider);
  }

  public static PayApiProvider newInstance(n0 retrofit) {
    return new PayApiProvider(retrofit);
  }
}
