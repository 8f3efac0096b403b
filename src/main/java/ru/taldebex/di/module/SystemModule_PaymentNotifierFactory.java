/*
 * Stateless Dagger factory for PaymentNotifier: each get() makes a new notifier through
 * SystemModule.paymentNotifier and rejects null with NullPointerException, while create() returns
 * the instance held in PaymentNotifierProvider.paymentNotifier rather than a new factory.
 */
package ru.taldebex.di.module;

import app.di.modules.PaymentNotifierProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.taldebex.model.system.message.payment.PaymentNotifier;

public final class SystemModule_PaymentNotifierFactory implements Factory {
  @Override
  public PaymentNotifier get() {
    return paymentNotifier();
  }

  public static SystemModule_PaymentNotifierFactory create() {
    return PaymentNotifierProvider.paymentNotifier;
  }

  public static PaymentNotifier paymentNotifier() {
    PaymentNotifier notifier = SystemModule.INSTANCE.paymentNotifier();
    Preconditions.checkNotNullFromProvides(notifier);
    return notifier;
  }
}
