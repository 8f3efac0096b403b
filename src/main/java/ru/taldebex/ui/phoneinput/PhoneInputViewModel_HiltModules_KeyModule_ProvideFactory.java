package ru.taldebex.ui.phoneinput;

import app.phoneinput.PhoneInputFactoryHolder;

import di.Provider;

public final class PhoneInputViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    // Boxes the constant true on every call.
    return provide();
  }

  public static PhoneInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns a shared holder instance rather than a new factory.
    return PhoneInputFactoryHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhoneInputViewModel_HiltModules.KeyModule.provide();
  }
}
