/*
 * Fills three fields of a FlowFragment from providers. injectMembers takes one value from each
 * provider and hands it to a static setter that assigns the matching field: first router, then
 * flowRouter, then navigatorHolder. The static setters can also be called alone to set a single
 * field without going through the providers.
 */
package ru.taldebex.ui.global;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.taldebex.model.system.flow.FlowRouter;
import ru.taldebex.navigation.FlowNavigator;

public final class FlowFragment_MembersInjector implements MembersInjector {
  public final Provider<Router> routerProvider;

  public final Provider<FlowRouter> flowRouterProvider;

  public final Provider<NavigatorHolder> navigatorHolderProvider;

  public FlowFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<FlowRouter> flowRouterProvider,
      Provider<NavigatorHolder> navigatorHolderProvider) {
    this.routerProvider = routerProvider;
    this.flowRouterProvider = flowRouterProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
  }

  public static MembersInjector create(Provider<Router> routerProvider,
      Provider<FlowRouter> flowRouterProvider,
      Provider<NavigatorHolder> navigatorHolderProvider) {
    return new FlowFragment_MembersInjector(routerProvider, flowRouterProvider, navigatorHolderProvider);
  }

  public void injectMembers(FlowFragment instance) {
    // Each call fetches values from the providers again, so injecting the same instance twice
    // reassigns all three fields.
    injectRouter(instance, routerProvider.get());
    injectFlowRouter(instance, flowRouterProvider.get());
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
  }

  public void injectMembers(Object instance) {
    // Untyped entry point; passing anything that is not a FlowFragment fails here with a
    // ClassCastException.
    injectMembers((FlowFragment) instance);
  }

  public static void injectRouter(FlowFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectFlowRouter(FlowFragment instance, FlowRouter flowRouter) {
    instance.flowRouter = flowRouter;
  }

  @FlowNavigator
  public static void injectNavigatorHolder(FlowFragment instance, NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }
}
