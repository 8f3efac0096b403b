/*
 * Dagger factory that supplies the system message notifier from the SystemModule singleton,
 * rejecting a null result.
 */
package ru.taldebex.di.module;

import dagger.internal.Provider;

import app.di.modules.SystemMessageNotifierProvider;

import ru.taldebex.model.system.message.SystemMessageNotifier;

import dagger.internal.Preconditions;

public final class SystemModule_SystemMessageNotifierFactory implements Provider {
  public static SystemModule_SystemMessageNotifierFactory create() {
    // Returns the instance held in a static field of SystemMessageNotifierProvider instead of
    // constructing a new factory.
    return SystemMessageNotifierProvider.systemMessageNotifier;
  }

  public static SystemMessageNotifier systemMessageNotifier() {
    SystemMessageNotifier notifier = SystemModule.INSTANCE.systemMessageNotifier();
    // Dagger throws a NullPointerException here if the module returned null.
    Preconditions.checkNotNullFromProvides(notifier);
    return notifier;
  }

  @Override
  public SystemMessageNotifier get() {
    return systemMessageNotifier();
  }
}
