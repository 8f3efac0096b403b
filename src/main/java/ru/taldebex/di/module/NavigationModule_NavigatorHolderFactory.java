/*
 * Dagger factory for the root NavigatorHolder: get() casts the value of ciceroneProvider to
 * Cicerone and returns its holder through NavigationModule.navigatorHolder;
 * checkNotNullFromProvides throws NullPointerException if that holder is null.
 */
package ru.taldebex.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;

public final class NavigationModule_NavigatorHolderFactory implements Factory {
  public final Provider ciceroneProvider;

  public NavigationModule_NavigatorHolderFactory(Provider ciceroneProvider) {
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public NavigatorHolder get() {
    // Expects the root Cicerone; each call resolves the provider again instead of caching the holder.
    return navigatorHolder((Cicerone) ciceroneProvider.get());
  }

  public static NavigationModule_NavigatorHolderFactory create(Provider ciceroneProvider) {
    return new NavigationModule_NavigatorHolderFactory(ciceroneProvider);
  }

  /**
   * Given the same Cicerone, this holder and the Router from NavigationModule_RouterFactory belong
   * together: commands issued on that router reach the navigator set on this holder.
   */
  public static NavigatorHolder navigatorHolder(Cicerone cicerone) {
    NavigatorHolder holder = NavigationModule.INSTANCE.navigatorHolder(cicerone);
    Preconditions.checkNotNullFromProvides(holder);
    return holder;
  }
}
