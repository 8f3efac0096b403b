/*
 * A Dagger Factory that yields the key module's boolean, which is always true. create does not
 * build an object; it returns the shared instance held in PaymentGateFactoryHolder.provideFactory.
 */
package ru.taldebex.ui.paymentgate;

import app.paymentgate.PaymentGateFactoryHolder;

import dagger.internal.Factory;

public final class PaymentGateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentGateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return PaymentGateFactoryHolder.provideFactory;
  }

  public static boolean provide() {
    return PaymentGateViewModel_HiltModules.KeyModule.provide();
  }
}
