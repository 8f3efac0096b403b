package ru.taldebex.core.network;

import di.e_2;

public final class GsonProvider_Factory implements e_2 {
  @Override
  public GsonProvider get() {
    return newInstance();
  }

  public static GsonProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * create() hands out one shared factory, but each newInstance call makes a new GsonProvider.
   */
  public static GsonProvider newInstance() {
    return new GsonProvider();
  }
}
