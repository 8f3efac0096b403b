package ru.taldebex.ui.password;

import app.ui.action.PasswordModule;
import di.e_2;

/**
 * Delegates to the key module; get boxes the same boolean for callers that use the provider.
 */
public final class PasswordViewModel_HiltModules_KeyModule_ProvideFactory implements e_2 {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return PasswordModule.FACTORY;
  }

  public static boolean provide() {
    return PasswordViewModel_HiltModules.KeyModule.provide();
  }
}
