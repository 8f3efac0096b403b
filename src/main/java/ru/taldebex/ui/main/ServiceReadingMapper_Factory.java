/*
 * Supplies ServiceReadingMapper instances, which take no dependencies; get and newInstance build a
 * new mapper on every call.
 */
package ru.taldebex.ui.main;

import app.main.ServiceReadingMapperHolder;

import dagger.internal.Factory;

public final class ServiceReadingMapper_Factory implements Factory {
  @Override
  public ServiceReadingMapper get() {
    return newInstance();
  }

  public static ServiceReadingMapper_Factory create() {
    // Returns the one shared factory held in ServiceReadingMapperHolder instead of allocating a
    // new one.
    return ServiceReadingMapperHolder.factory;
  }

  public static ServiceReadingMapper newInstance() {
    return new ServiceReadingMapper();
  }
}
