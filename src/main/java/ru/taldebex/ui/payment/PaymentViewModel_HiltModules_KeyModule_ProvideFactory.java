/*
 * Factory that yields the key module's constant true. create returns whatever
 * PaymentViewModelFactoryHolder.factory holds, not an instance built in this class.
 */
package ru.taldebex.ui.payment;

import dagger.internal.Factory;
import app.payment.ui.PaymentViewModelFactoryHolder;

public final class PaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return PaymentViewModelFactoryHolder.factory;
  }

  public static boolean provide() {
    return PaymentViewModel_HiltModules.KeyModule.provide();
  }
}
