/*
 * Provider for PaymentUrlMapper. create() returns the factory stored in a holder's static field,
 * and get() constructs a new mapper on each call.
 */
package ru.taldebex.core.data.pay.mapper;

import data.mapper.factories.PaymentUrlMapperHolder;

import dagger.internal.Provider;

public final class PaymentUrlMapper_Factory implements Provider {
  public static PaymentUrlMapper_Factory create() {
    return PaymentUrlMapperHolder.paymentUrlMapperFactory;
  }

  public static PaymentUrlMapper newInstance() {
    return new PaymentUrlMapper();
  }

  @Override
  public PaymentUrlMapper get() {
    return newInstance();
  }
}
