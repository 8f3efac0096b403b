package ru.taldebex.ui.app;

import app.ui.handlers.LaunchViewModelModule;

import di.Provider;

/**
 * Exposes KeyModule.provide() as a Boolean provider; it always yields true.
 */
public final class LaunchViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LaunchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return LaunchViewModelModule.INSTANCE;
  }

  public static boolean provide() {
    return LaunchViewModel_HiltModules.KeyModule.provide();
  }
}
