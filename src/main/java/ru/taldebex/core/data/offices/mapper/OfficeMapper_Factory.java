/*
 * Provider for OfficeMapper. create() returns the factory held in a holder's static field; get()
 * and newInstance() make a new OfficeMapper on every call.
 */
package ru.taldebex.core.data.offices.mapper;

import app.inject.OfficeMapperFactoryHolder;

import dagger.internal.Provider;

public final class OfficeMapper_Factory implements Provider {
  public static OfficeMapper_Factory create() {
    return OfficeMapperFactoryHolder.officeMapperFactory;
  }

  public static OfficeMapper newInstance() {
    return new OfficeMapper();
  }

  @Override
  public OfficeMapper get() {
    return newInstance();
  }
}
