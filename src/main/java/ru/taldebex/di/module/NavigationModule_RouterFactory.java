/*
 * Dagger factory for the root Router: get() casts the value of ciceroneProvider to Cicerone and
 * hands it to NavigationModule.router; checkNotNullFromProvides throws NullPointerException if no
 * router comes back.
 */
package ru.taldebex.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.Router;

public final class NavigationModule_RouterFactory implements Factory {
  public final Provider ciceroneProvider;

  public NavigationModule_RouterFactory(Provider ciceroneProvider) {
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public Router get() {
    // Reads field a of whatever Cicerone the provider yields; nothing is cached in this factory.
    return router((Cicerone) ciceroneProvider.get());
  }

  public static NavigationModule_RouterFactory create(Provider ciceroneProvider) {
    return new NavigationModule_RouterFactory(ciceroneProvider);
  }

  /**
   * For the Cicerone from appCicerone, this returns the very Router that Cicerone was created
   * with, not a new instance.
   */
  public static Router router(Cicerone cicerone) {
    Router router = NavigationModule.INSTANCE.router(cicerone);
    Preconditions.checkNotNullFromProvides(router);
    return router;
  }
}
