/*
 * Supplies Ga4Mapper objects, which need no dependencies. create returns one shared factory, and
 * every get() constructs a new mapper.
 */
package ru.taldebex.core.analytics.firebase;

import dagger.internal.Factory;

public final class Ga4Mapper_Factory implements Factory {
  @Override
  public Ga4Mapper get() {
    return newInstance();
  }

  public static Ga4Mapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Ga4Mapper newInstance() {
    return new Ga4Mapper();
  }

  /**
   * The holder class is initialized on the first create() call, so the single factory is built
   * lazily by the JVM's class initialization.
   */
  private static final class InstanceHolder {
    static final Ga4Mapper_Factory INSTANCE = new Ga4Mapper_Factory();
  }
}
