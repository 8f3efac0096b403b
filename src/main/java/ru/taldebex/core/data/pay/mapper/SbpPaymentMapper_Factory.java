/*
 * Provider for SbpPaymentMapper. create() returns the factory stored in a holder's static field,
 * and get() constructs a new mapper on each call.
 */
package ru.taldebex.core.data.pay.mapper;

import data.mapper.factories.SbpPaymentMapperHolder;

import dagger.internal.Provider;

public final class SbpPaymentMapper_Factory implements Provider {
  public static SbpPaymentMapper_Factory create() {
    return SbpPaymentMapperHolder.sbpPaymentMapperFactory;
  }

  public static SbpPaymentMapper newInstance() {
    return new SbpPaymentMapper();
  }

  @Override
  public SbpPaymentMapper get() {
    return newInstance();
  }
}
