package ru.taldebex.di.module;

import di.e_2;

import y6.d_2;
import y6.m_2;

public final class NavigationModule_RouterFactory implements e_2 {
  public final e_2 ciceroneProvider;

  public NavigationModule_RouterFactory(e_2 ciceroneProvider) {
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public m_2 get() {
    // Reads field a of whatever d_2 the provider yields; nothing is cached in this factory.
    return router((d_2) ciceroneProvider.get());
  }

  public static NavigationModule_RouterFactory create(e_2 ciceroneProvider) {
    return new NavigationModule_RouterFactory(ciceroneProvider);
  }

  public static m_2 router(d_2 cicerone) {
    m_2 router = NavigationModule.INSTANCE.router(cicerone);
    o8.e_2.k(router);
    return router;
  }
}
