package ru.taldebex.di.module;

import app.di.modules.AppCiceroneProvider;

import di.e_2;

import y6.d_2;

public final class NavigationModule_AppCiceroneFactory implements e_2 {
  @Override
  public d_2 get() {
    return appCicerone();
  }

  public static NavigationModule_AppCiceroneFactory create() {
    // Returns a shared instance; the factory has no fields, so one is enough.
    return AppCiceroneProvider.INSTANCE;
  }

  public static d_2 appCicerone() {
    d_2 cicerone = NavigationModule.INSTANCE.appCicerone();
    o8.e_2.k(cicerone);
    return cicerone;
  }
}
