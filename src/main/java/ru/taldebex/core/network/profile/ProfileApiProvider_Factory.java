package ru.taldebex.core.network.profile;

import api.params.n0;

import di.e_2;

public final class ProfileApiProvider_Factory implements e_2 {
  private final e_2 retrofitProvider;

  public ProfileApiProvider_Factory(e_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApiProvider get() {
    // The provider must return an n0, or this cast throws ClassCastException.
    return newInstance((n0) retrofitProvider.get());
  }

  public static ProfileApiProvider_Factory create(e_2 retrofitProvider) {
    // Every create() returns a new factory around the given provider.
    return new ProfileApiProvider_Factory(retrofitProvider);
  }

  public static ProfileApiProvider newInstance(n0 retrofit) {
    return new ProfileApiProvider(retrofit);
  }
}
