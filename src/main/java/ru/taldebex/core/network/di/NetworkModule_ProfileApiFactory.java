package ru.taldebex.core.network.di;

import di.e_2;

import ru.taldebex.core.network.profile.ProfileApi;
import ru.taldebex.core.network.profile.ProfileApiProvider;

public final class NetworkModule_ProfileApiFactory implements e_2 {
  private final e_2 provider;

  public NetworkModule_ProfileApiFactory(e_2 provider) {
    this.provider = provider;
  }

  @Override
  public ProfileApi get() {
    // Resolves the provider on every call. Any caching lives in ProfileApiProvider, not in this
    // factory.
    return profileApi((ProfileApiProvider) provider.get());
  }

  public static NetworkModule_ProfileApiFactory create(e_2 provider) {
    return new NetworkModule_ProfileApiFactory(provider);
  }

  /**
   * Static, so the value can be built without a factory instance, still via
   * NetworkModule.INSTANCE.
   */
  public static ProfileApi profileApi(ProfileApiProvider provider) {
    ProfileApi api = NetworkModule.INSTANCE.profileApi(provider);
    o8.e_2.k(api);
    return api;
  }
}
