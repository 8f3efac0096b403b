/*
 * Stateless Dagger factory for the root Cicerone: each get() runs NavigationModule.appCicerone,
 * which builds a new Router and Cicerone, and a null result throws NullPointerException. create()
 * returns AppCiceroneProvider.appCicerone instead of constructing a factory.
 */
package ru.taldebex.di.module;

import app.di.modules.AppCiceroneProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.github.terrakok.cicerone.Cicerone;

public final class NavigationModule_AppCiceroneFactory implements Factory {
  @Override
  public Cicerone get() {
    return appCicerone();
  }

  public static NavigationModule_AppCiceroneFactory create() {
    return AppCiceroneProvider.appCicerone;
  }

  public static Cicerone appCicerone() {
    Cicerone cicerone = NavigationModule.INSTANCE.appCicerone();
    Preconditions.checkNotNullFromProvides(cicerone);
    return cicerone;
  }
}
