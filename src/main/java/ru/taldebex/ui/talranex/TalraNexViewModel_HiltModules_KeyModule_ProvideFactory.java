package ru.taldebex.ui.talranex;

import app.talranex.TalraNexModule;

import di.e_2;

public final class TalraNexViewModel_HiltModules_KeyModule_ProvideFactory implements e_2 {
  @Override
  public Boolean get() {
    // Boxes the constant true returned by provide.
    return provide();
  }

  public static TalraNexViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns a single static instance on every call.
    return TalraNexModule.PROVIDE_FACTORY;
  }

  public static boolean provide() {
    return TalraNexViewModel_HiltModules.KeyModule.provide();
  }
}
