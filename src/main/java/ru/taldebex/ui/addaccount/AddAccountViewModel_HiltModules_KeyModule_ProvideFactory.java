/*
 * Provider<Boolean> over KeyModule.provide, so get always yields true; create returns the shared
 * object stored in ViewModelFactoryModule.addAccountViewModelFactory instead of allocating one.
 */
package ru.taldebex.ui.addaccount;

import app.actions.ViewModelFactoryModule;

import dagger.internal.Provider;

public final class AddAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ViewModelFactoryModule.addAccountViewModelFactory;
  }

  public static boolean provide() {
    return AddAccountViewModel_HiltModules.KeyModule.provide();
  }
}
