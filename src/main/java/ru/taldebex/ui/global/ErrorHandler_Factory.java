/*
 * Builds ErrorHandler instances for dagger. The constructor or create stores five providers. Each
 * get call pulls one value from every provider and passes them to newInstance, which calls the
 * ErrorHandler constructor with them in a fixed order. newInstance can also be called directly
 * when the five dependencies are already at hand.
 */
package ru.taldebex.ui.global;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.core.crashreporting.CrashReporter;
import ru.taldebex.model.coordinator.AppLogoutCoordinator;
import ru.taldebex.model.system.ResourceManager;

public final class ErrorHandler_Factory implements Factory<ErrorHandler> {
  public final Provider<Router> routerProvider;

  public final Provider<AppLogoutCoordinator> logoutCoordinatorProvider;

  public final Provider<ResourceManager> resourceManagerProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<CrashReporter> crashReporterProvider;

  public ErrorHandler_Factory(Provider<Router> routerProvider,
      Provider<AppLogoutCoordinator> logoutCoordinatorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.routerProvider = routerProvider;
    this.logoutCoordinatorProvider = logoutCoordinatorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public ErrorHandler get() {
    // A new ErrorHandler is built on every call; whether the dependencies inside it are fresh or
    // shared depends on what each provider returns.
    return newInstance((Router) routerProvider.get(), (AppLogoutCoordinator) logoutCoordinatorProvider.get(), (ResourceManager) resourceManagerProvider.get(), (AnalyticsTracker) analyticsTrackerProvider.get(), (CrashReporter) crashReporterProvider.get());
  }

  public static ErrorHandler_Factory create(Provider<Router> routerProvider,
      Provider<AppLogoutCoordinator> logoutCoordinatorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    // Static creation path equivalent to the constructor; it stores the providers as given without
    // checking them.
    return new ErrorHandler_Factory(routerProvider, logoutCoordinatorProvider, resourceManagerProvider, analyticsTrackerProvider, crashReporterProvider);
  }

  public static ErrorHandler newInstance(Router router,
      AppLogoutCoordinator logoutCoordinator, ResourceManager resourceManager,
      AnalyticsTracker analyticsTracker, CrashReporter crashReporter) {
    // Argument order must match the ErrorHandler constructor: router, logout coordinator, resource
    // manager, analytics tracker, crash reporter.
    return new ErrorHandler(router, logoutCoordinator, resourceManager, analyticsTracker, crashReporter);
  }
}
