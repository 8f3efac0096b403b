/*
 * Provider of the Boolean from MetersViewModel_HiltModules.KeyModule.provide, which is always
 * true. get boxes that value, and create returns the shared instance held in
 * MetersViewModelProvider.factory rather than making a new one.
 */
package ru.taldebex.ui.meters;

import app.meters.MetersViewModelProvider;

import dagger.internal.Provider;

public final class MetersViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MetersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return MetersViewModelProvider.factory;
  }

  public static boolean provide() {
    return MetersViewModel_HiltModules.KeyModule.provide();
  }
}
