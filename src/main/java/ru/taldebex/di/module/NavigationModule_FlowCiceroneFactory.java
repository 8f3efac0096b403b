package ru.taldebex.di.module;

import di.e_2;

import y6.d_2;
import y6.m_2;

public final class NavigationModule_FlowCiceroneFactory implements e_2 {
  public final e_2 routerProvider;

  public NavigationModule_FlowCiceroneFactory(e_2 routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public d_2 get() {
    // Resolves the router on every call and casts it; a provider that yields another type fails
    // with ClassCastException here.
    return flowCicerone((m_2) routerProvider.get());
  }

  public static NavigationModule_FlowCiceroneFactory create(e_2 routerProvider) {
    return new NavigationModule_FlowCiceroneFactory(routerProvider);
  }

  public static d_2 flowCicerone(m_2 innerRouter) {
    d_2 cicerone = NavigationModule.INSTANCE.flowCicerone(innerRouter);
    o8.e_2.k(cicerone);
    return cicerone;
  }
}
