/*
 * Dagger factory whose get() creates a fresh GsonProvider on each call. create() returns the
 * shared factory held in GsonProviderHolder.INSTANCE.
 */
package ru.taldebex.core.network;

import dagger.internal.Provider;

public final class GsonProvider_Factory implements dagger.internal.Factory {
  @Override
  public GsonProvider get() {
    return newInstance();
  }

  public static GsonProvider_Factory create() {
    return GsonProviderHolder.INSTANCE;
  }

  /**
   * Plain constructor call; no injection is involved.
   */
  public static GsonProvider newInstance() {
    return new GsonProvider();
  }
}
