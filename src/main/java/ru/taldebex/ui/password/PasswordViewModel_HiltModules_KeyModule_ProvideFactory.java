/*
 * Dagger factory that supplies the Boolean from PasswordViewModel_HiltModules.KeyModule.provide.
 * create returns one shared instance, built the first time the nested InstanceHolder class is
 * initialized.
 */
package ru.taldebex.ui.password;

import dagger.internal.Factory;

public final class PasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PasswordViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
