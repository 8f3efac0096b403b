package ru.taldebex.core.network.offices;

import api.params.n0;

import di.e_2;

public final class OfficesApiProvider_Factory implements e_2 {
  private final e_2 retrofitProvider;

  public OfficesApiProvider_Factory(e_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OfficesApiProvider get() {
    // The provider must return an n0, or this cast throws ClassCastException.
    return newInstance((n0) retrofitProvider.get());
  }

  /**
   * Every create() returns a new factory around the given provider.
   */
  public static OfficesApiProvider_Factory create(e_2 retrofitProvider) {
    return new OfficesApiProvider_Factory(retrofitProvider);
  }

  public static OfficesApiProvider newInstance(n0 retrofit) {
    return new OfficesApiProvider(retrofit);
  }
}
