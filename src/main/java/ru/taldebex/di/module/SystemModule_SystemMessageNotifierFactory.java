package ru.taldebex.di.module;

import di.Provider;

import app.di.modules.SystemMessageNotifierProvider;

import ru.taldebex.model.system.message.SystemMessageNotifier;

import util.Checks;

public final class SystemModule_SystemMessageNotifierFactory implements Provider {
  public static SystemModule_SystemMessageNotifierFactory create() {
    // create() hands back the shared FACTORY held by SystemMessageNotifierProvider, not a new
    // instance.
    return SystemMessageNotifierProvider.FACTORY;
  }

  public static SystemMessageNotifier systemMessageNotifier() {
    SystemMessageNotifier notifier = SystemModule.INSTANCE.systemMessageNotifier();
    // A null from the module fails here rather than reaching the code that injects it.
    Checks.checkNotNullFromProvides(notifier);
    return notifier;
  }

  @Override
  public SystemMessageNotifier get() {
    return systemMessageNotifier();
  }
}
