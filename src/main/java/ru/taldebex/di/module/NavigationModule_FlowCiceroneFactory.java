/*
 * Dagger factory for the nested flow Cicerone: get() pulls a Router from routerProvider and has
 * NavigationModule.flowCicerone wrap it in a new FlowRouter inside a new Cicerone; a null result
 * throws NullPointerException.
 */
package ru.taldebex.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.Router;

public final class NavigationModule_FlowCiceroneFactory implements Factory {
  public final Provider routerProvider;

  public NavigationModule_FlowCiceroneFactory(Provider routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public Cicerone get() {
    // Every call asks routerProvider again, and a value that is not a Router fails this cast with
    // ClassCastException.
    return flowCicerone((Router) routerProvider.get());
  }

  public static NavigationModule_FlowCiceroneFactory create(Provider routerProvider) {
    return new NavigationModule_FlowCiceroneFactory(routerProvider);
  }

  public static Cicerone flowCicerone(Router innerRouter) {
    Cicerone cicerone = NavigationModule.INSTANCE.flowCicerone(innerRouter);
    Preconditions.checkNotNullFromProvides(cicerone);
    return cicerone;
  }
}
