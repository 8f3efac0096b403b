package ru.taldebex.di.module;

import di.e_2;

import ru.taldebex.model.system.flow.FlowRouter;

import y6.d_2;

public final class NavigationModule_FlowRouterFactory implements e_2 {
  public final e_2 flowCiceroneProvider;

  public NavigationModule_FlowRouterFactory(e_2 flowCiceroneProvider) {
    this.flowCiceroneProvider = flowCiceroneProvider;
  }

  @Override
  public FlowRouter get() {
    // The provider must yield a d_2 from flowCicerone, or the FlowRouter cast in NavigationModule
    // throws ClassCastException.
    return flowRouter((d_2) flowCiceroneProvider.get());
  }

  public static NavigationModule_FlowRouterFactory create(e_2 flowCiceroneProvider) {
    return new NavigationModule_FlowRouterFactory(flowCiceroneProvider);
  }

  public static FlowRouter flowRouter(d_2 flowCicerone) {
    FlowRouter router = NavigationModule.INSTANCE.flowRouter(flowCicerone);
    o8.e_2.k(router);
    return router;
  }
}
