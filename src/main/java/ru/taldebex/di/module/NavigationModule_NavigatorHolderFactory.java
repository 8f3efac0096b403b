package ru.taldebex.di.module;

import di.e_2;

import y6.d_2;
import y6.i;

public final class NavigationModule_NavigatorHolderFactory implements e_2 {
  public final e_2 ciceroneProvider;

  public NavigationModule_NavigatorHolderFactory(e_2 ciceroneProvider) {
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public i get() {
    // Expects the root d_2; each call resolves the provider again instead of caching the holder.
    return navigatorHolder((d_2) ciceroneProvider.get());
  }

  public static NavigationModule_NavigatorHolderFactory create(e_2 ciceroneProvider) {
    return new NavigationModule_NavigatorHolderFactory(ciceroneProvider);
  }

  public static i navigatorHolder(d_2 cicerone) {
    i holder = NavigationModule.INSTANCE.navigatorHolder(cicerone);
    o8.e_2.k(holder);
    return holder;
  }
}
