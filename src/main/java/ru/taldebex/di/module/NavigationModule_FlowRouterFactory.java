/*
 * Dagger factory for the FlowRouter: get() resolves a Cicerone from flowCiceroneProvider, and
 * NavigationModule.flowRouter casts that Cicerone's router to FlowRouter; checkNotNullFromProvides
 * throws NullPointerException on a null router.
 */
package ru.taldebex.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.taldebex.model.system.flow.FlowRouter;

import com.github.terrakok.cicerone.Cicerone;

public final class NavigationModule_FlowRouterFactory implements Factory {
  public final Provider flowCiceroneProvider;

  public NavigationModule_FlowRouterFactory(Provider flowCiceroneProvider) {
    this.flowCiceroneProvider = flowCiceroneProvider;
  }

  @Override
  public FlowRouter get() {
    // The provider must yield a Cicerone from flowCicerone, or the FlowRouter cast in NavigationModule
    // throws ClassCastException.
    return flowRouter((Cicerone) flowCiceroneProvider.get());
  }

  public static NavigationModule_FlowRouterFactory create(Provider flowCiceroneProvider) {
    return new NavigationModule_FlowRouterFactory(flowCiceroneProvider);
  }

  /**
   * Example: for the Cicerone made by flowCicerone(r), this returns the new FlowRouter that wraps
   * r, never r itself.
   */
  public static FlowRouter flowRouter(Cicerone flowCicerone) {
    FlowRouter router = NavigationModule.INSTANCE.flowRouter(flowCicerone);
    Preconditions.checkNotNullFromProvides(router);
    return router;
  }
}
