package ru.taldebex.core.network.di;

import com.google.gson.Gson;

import di.e_2;

import ru.taldebex.core.network.GsonProvider;

public final class NetworkModule_GsonFactory implements e_2 {
  private final e_2 provider;

  public NetworkModule_GsonFactory(e_2 provider) {
    this.provider = provider;
  }

  @Override
  public Gson get() {
    // No caching: every get() resolves the GsonProvider again and asks it for a Gson.
    return gson((GsonProvider) provider.get());
  }

  public static NetworkModule_GsonFactory create(e_2 provider) {
    return new NetworkModule_GsonFactory(provider);
  }

  public static Gson gson(GsonProvider provider) {
    Gson gson = NetworkModule.INSTANCE.gson(provider);
    o8.e_2.k(gson);
    return gson;
  }
}
