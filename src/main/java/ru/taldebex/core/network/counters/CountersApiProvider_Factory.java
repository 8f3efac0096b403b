package ru.taldebex.core.network.counters;

import api.params.n0;

import di.e_2;

public final class CountersApiProvider_Factory implements e_2 {
  private final e_2 retrofitProvider;

  public CountersApiProvider_Factory(e_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CountersApiProvider get() {
    // The dependency is resolved on every get(), so each call yields a new CountersApiProvider.
    return newInstance((n0) retrofitProvider.get());
  }

  public static CountersApiProvider_Factory create(e_2 retrofitProvider) {
    return new CountersApiProvider_Factory(retrofitProvider);
  }

  /**
   * Wires a given instance directly, skipping the provider lookup.
   */
  public static CountersApiProvider newInstance(n0 retrofit) {
    return new CountersApiProvider(retrofit);
  }
}
