package ru.taldebex.ui.global;

import cd.b_2;

import di.e_2;

import ru.taldebex.model.system.flow.FlowRouter;
import ru.taldebex.navigation.FlowNavigator;

import y6.i;
import y6.m_2;

public final class FlowFragment_MembersInjector implements b_2 {
  public final e_2 routerProvider;

  public final e_2 flowRouterProvider;

  public final e_2 navigatorHolderProvider;

  public FlowFragment_MembersInjector(e_2 routerProvider,
      e_2 flowRouterProvider,
      e_2 navigatorHolderProvider) {
    this.routerProvider = routerProvider;
    this.flowRouterProvider = flowRouterProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
  }

  public static b_2 create(e_2 routerProvider,
      e_2 flowRouterProvider,
      e_2 navigatorHolderProvider) {
    return new FlowFragment_MembersInjector(routerProvider, flowRouterProvider, navigatorHolderProvider);
  }

  /**
   * Fields are set in the order router, flow router, navigator holder, and each provider is read
   * once per call.
   */
  public void injectMembers(FlowFragment instance) {
    injectRouter(instance, (m_2) routerProvider.get());
    injectFlowRouter(instance, (FlowRouter) flowRouterProvider.get());
    injectNavigatorHolder(instance, (i) navigatorHolderProvider.get());
  }

  /**
   * Untyped entry point; any instance that is not a FlowFragment throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((FlowFragment) instance);
  }

  /**
   * Writes the field directly, so repeated injection overwrites the earlier value.
   */
  public static void injectRouter(FlowFragment instance, m_2 router) {
    instance.router = router;
  }

  public static void injectFlowRouter(FlowFragment instance, FlowRouter flowRouter) {
    instance.flowRouter = flowRouter;
  }

  @FlowNavigator
  public static void injectNavigatorHolder(FlowFragment instance, i navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }
}
