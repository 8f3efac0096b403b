/*
 * Provider for SbpStatusMapper. create() returns the factory from a holder's static field; get()
 * builds a new mapper on each call.
 */
package ru.taldebex.core.data.pay.mapper;

import data.mapper.factories.SbpStatusMapperHolder;

import dagger.internal.Provider;

public final class SbpStatusMapper_Factory implements Provider {
  public static SbpStatusMapper_Factory create() {
    return SbpStatusMapperHolder.sbpStatusMapperFactory;
  }

  public static SbpStatusMapper newInstance() {
    return new SbpStatusMapper();
  }

  @Override
  public SbpStatusMapper get() {
    return newInstance();
  }
}
