/*
 * Dagger factory for ProfileApi: get casts the wrapped Provider's value to ProfileApiProvider, and
 * the static profileApi delegates to NetworkModule.INSTANCE before checking for null.
 */
package ru.taldebex.core.network.di;

import dagger.internal.Provider;

import ru.taldebex.core.network.profile.ProfileApi;
import ru.taldebex.core.network.profile.ProfileApiProvider;

public final class NetworkModule_ProfileApiFactory implements dagger.internal.Factory {
  private final Provider provider;

  public NetworkModule_ProfileApiFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public ProfileApi get() {
    // Resolved on each call; any other type from the Provider throws ClassCastException.
    return profileApi((ProfileApiProvider) provider.get());
  }

  public static NetworkModule_ProfileApiFactory create(Provider provider) {
    return new NetworkModule_ProfileApiFactory(provider);
  }

  public static ProfileApi profileApi(ProfileApiProvider provider) {
    ProfileApi api = NetworkModule.INSTANCE.profileApi(provider);
    // A null ProfileApi throws NullPointerException here.
    dagger.internal.Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
