package ru.taldebex.di.module;

import app.di.modules.PaymentNotifierProvider;

import di.e_2;

import ru.taldebex.model.system.message.payment.PaymentNotifier;

public final class SystemModule_PaymentNotifierFactory implements e_2 {
  @Override
  public PaymentNotifier get() {
    // Each call returns a new PaymentNotifier, not a cached one.
    return paymentNotifier();
  }

  public static SystemModule_PaymentNotifierFactory create() {
    return PaymentNotifierProvider.INSTANCE;
  }

  public static PaymentNotifier paymentNotifier() {
    PaymentNotifier notifier = SystemModule.INSTANCE.paymentNotifier();
    o8.e_2.k(notifier);
    return notifier;
  }
}
