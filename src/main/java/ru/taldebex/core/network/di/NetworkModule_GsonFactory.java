/*
 * Dagger factory for Gson: get casts the wrapped Provider's value to GsonProvider, and the static
 * gson calls NetworkModule.INSTANCE and rejects a null Gson with NullPointerException.
 */
package ru.taldebex.core.network.di;

import com.google.gson.Gson;

import dagger.internal.Provider;

import ru.taldebex.core.network.GsonProvider;

public final class NetworkModule_GsonFactory implements dagger.internal.Factory {
  private final Provider provider;

  public NetworkModule_GsonFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public Gson get() {
    // Throws ClassCastException if the wrapped Provider yields another type.
    return gson((GsonProvider) provider.get());
  }

  public static NetworkModule_GsonFactory create(Provider provider) {
    return new NetworkModule_GsonFactory(provider);
  }

  public static Gson gson(GsonProvider provider) {
    Gson gson = NetworkModule.INSTANCE.gson(provider);
    dagger.internal.Preconditions.checkNotNullFromProvides(gson);
    return gson;
  }
}
