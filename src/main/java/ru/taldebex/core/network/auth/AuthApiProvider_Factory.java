package ru.taldebex.core.network.auth;

import api.params.n0;

import di.e_2;

public final class AuthApiProvider_Factory implements e_2 {
  private final e_2 retrofitProvider;

  public AuthApiProvider_Factory(e_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApiProvider get() {
    // The dependency is resolved on every get(), so each call yields a new AuthApiProvider.
    return newInstance((n0) retrofitProvider.get());
  }

  public static AuthApiProvider_Factory create(e_2 retrofitProvider) {
    return new AuthApiProvider_Factory(retrofitProvider);
  }

  /**
   * Wires a given instance directly, skipping the provider lookup.
   */
  public static AuthApiProvider newInstance(n0 retrofit) {
    return new AuthApiProvider(retrofit);
  }
}
