/*
 * Dagger factory that builds a new ProfileApiProvider on every get(). It resolves the Retrofit
 * from the injected provider lazily, at call time.
 */
package ru.taldebex.core.network.profile;

import retrofit2.Retrofit;

import dagger.internal.Provider;

public final class ProfileApiProvider_Factory implements dagger.internal.Factory {
  private final Provider retrofitProvider;

  public ProfileApiProvider_Factory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApiProvider get() {
    // The provider must return an Retrofit, or this cast throws ClassCastException.
    return newInstance((Retrofit) retrofitProvider.get());
  }

  public static ProfileApiProvider_Factory create(Provider retrofitProvider) {
    return new ProfileApiProvider_Factory(retrofitProvider);
  }

  /**
   * Also used directly by callers that already hold a Retrofit; get() routes through here.
   */
  public static ProfileApiProvider newInstance(Retrofit retrofit) {
    return new ProfileApiProvider(retrofit);
  }
}
