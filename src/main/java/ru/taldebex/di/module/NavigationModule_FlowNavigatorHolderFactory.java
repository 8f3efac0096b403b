package ru.taldebex.di.module;

import di.e_2;

import y6.d_2;
import y6.i;

public final class NavigationModule_FlowNavigatorHolderFactory implements e_2 {
  public final e_2 flowCiceroneProvider;

  public NavigationModule_FlowNavigatorHolderFactory(e_2 flowCiceroneProvider) {
    this.flowCiceroneProvider = flowCiceroneProvider;
  }

  @Override
  public i get() {
    // Must be given the flow d_2; the result is the @FlowNavigator holder, kept apart from the one
    // NavigatorHolderFactory returns.
    return flowNavigatorHolder((d_2) flowCiceroneProvider.get());
  }

  public static NavigationModule_FlowNavigatorHolderFactory create(e_2 flowCiceroneProvider) {
    return new NavigationModule_FlowNavigatorHolderFactory(flowCiceroneProvider);
  }

  public static i flowNavigatorHolder(d_2 flowCicerone) {
    i holder = NavigationModule.INSTANCE.flowNavigatorHolder(flowCicerone);
    o8.e_2.k(holder);
    return holder;
  }
}
