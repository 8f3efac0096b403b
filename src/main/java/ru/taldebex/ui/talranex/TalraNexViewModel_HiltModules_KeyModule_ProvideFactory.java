/*
 * Provider of the always-true Boolean from TalraNexViewModel_HiltModules.KeyModule.provide. get
 * boxes that value, and create returns the shared instance in TalraNexModule.viewModelFactory
 * instead of making a new one.
 */
package ru.taldebex.ui.talranex;

import app.talranex.TalraNexModule;

import dagger.internal.Provider;

public final class TalraNexViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TalraNexViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return TalraNexModule.viewModelFactory;
  }

  public static boolean provide() {
    return TalraNexViewModel_HiltModules.KeyModule.provide();
  }
}
