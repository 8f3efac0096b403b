/*
 * Dagger factory for the NavigatorHolder of the nested flow: get() resolves the Cicerone from
 * flowCiceroneProvider and returns NavigationModule.flowNavigatorHolder of it, the holder that
 * receives that Cicerone's FlowRouter commands. checkNotNullFromProvides throws
 * NullPointerException if the holder is null, and nothing is cached between calls.
 */
package ru.taldebex.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;

public final class NavigationModule_FlowNavigatorHolderFactory implements Factory {
  public final Provider flowCiceroneProvider;

  public NavigationModule_FlowNavigatorHolderFactory(Provider flowCiceroneProvider) {
    this.flowCiceroneProvider = flowCiceroneProvider;
  }

  @Override
  public NavigatorHolder get() {
    // Must be given the flow Cicerone; the result is the @FlowNavigator holder, kept apart from the one
    // NavigatorHolderFactory returns.
    return flowNavigatorHolder((Cicerone) flowCiceroneProvider.get());
  }

  public static NavigationModule_FlowNavigatorHolderFactory create(Provider flowCiceroneProvider) {
    return new NavigationModule_FlowNavigatorHolderFactory(flowCiceroneProvider);
  }

  /**
   * Callable directly with a Cicerone built elsewhere; the holder returned is whatever that
   * Cicerone owns, so passing the root Cicerone yields the root holder.
   */
  public static NavigatorHolder flowNavigatorHolder(Cicerone flowCicerone) {
    NavigatorHolder holder = NavigationModule.INSTANCE.flowNavigatorHolder(flowCicerone);
    Preconditions.checkNotNullFromProvides(holder);
    return holder;
  }
}
