package ru.taldebex.ui.global;

import di.e_2;

import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.core.crashreporting.CrashReporter;
import ru.taldebex.model.coordinator.AppLogoutCoordinator;
import ru.taldebex.model.system.ResourceManager;

import y6.m_2;

/**
 * Builds a new ErrorHandler on every get(); nothing is cached, so each call reads all five
 * providers again.
 */
public final class ErrorHandler_Factory implements e_2 {
  public final e_2 routerProvider;

  public final e_2 logoutCoordinatorProvider;

  public final e_2 resourceManagerProvider;

  public final e_2 analyticsTrackerProvider;

  public final e_2 crashReporterProvider;

  public ErrorHandler_Factory(e_2 routerProvider,
      e_2 logoutCoordinatorProvider,
      e_2 resourceManagerProvider,
      e_2 analyticsTrackerProvider,
      e_2 crashReporterProvider) {
    this.routerProvider = routerProvider;
    this.logoutCoordinatorProvider = logoutCoordinatorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public ErrorHandler get() {
    // Each cast assumes its provider yields the listed type; a mismatch fails here with
    // ClassCastException, not when the factory is created.
    return newInstance((m_2) routerProvider.get(), (AppLogoutCoordinator) logoutCoordinatorProvider.get(), (ResourceManager) resourceManagerProvider.get(), (AnalyticsTracker) analyticsTrackerProvider.get(), (CrashReporter) crashReporterProvider.get());
  }

  public static ErrorHandler_Factory create(e_2 routerProvider,
      e_2 logoutCoordinatorProvider,
      e_2 resourceManagerProvider,
      e_2 analyticsTrackerProvider,
      e_2 crashReporterProvider) {
    return new ErrorHandler_Factory(routerProvider, logoutCoordinatorProvider, resourceManagerProvider, analyticsTrackerProvider, crashReporterProvider);
  }

  /**
   * Argument order must match the ErrorHandler constructor: router, logout coordinator, resource
   * manager, analytics tracker, crash reporter.
   */
  public static ErrorHandler newInstance(m_2 router,
      AppLogoutCoordinator logoutCoordinator, ResourceManager resourceManager,
      AnalyticsTracker analyticsTracker, CrashReporter crashReporter) {
    return new ErrorHandler(router, logoutCoordinator, resourceManager, analyticsTracker, crashReporter);
  }
}
