/*
 * Dagger Provider for AddAccountViewModel that holds one Provider per constructor dependency. get
 * pulls a value from each provider in constructor order and passes them to newInstance, which
 * calls the constructor. Each get therefore builds a new view model, and that view model starts
 * its constructor coroutine at once. create is a static wrapper over this class's constructor, and
 * newInstance can be called directly with ready values.
 */
package ru.taldebex.ui.addaccount;

import dagger.internal.Provider;

import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.core.domain.profile.AddAccountUseCase;
import ru.taldebex.core.domain.profile.GetProfileUseCase;
import ru.taldebex.model.coordinator.AppLogoutCoordinator;
import ru.taldebex.model.system.flow.FlowRouter;
import ru.taldebex.ui.global.ErrorHandler;

public final class AddAccountViewModel_Factory implements Provider<AddAccountViewModel> {
  /**
   * The six provider fields are read only by get, and their order matches the view model's
   * constructor parameters.
   */
  public final Provider<FlowRouter> routerProvider;

  public final Provider<AppLogoutCoordinator> logoutCoordinatorProvider;

  public final Provider<GetProfileUseCase> getProfileUseCaseProvider;

  public final Provider<AddAccountUseCase> addAccountUseCaseProvider;

  public final Provider<ErrorHandler> errorHandlerProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public AddAccountViewModel_Factory(Provider<FlowRouter> routerProvider,
      Provider<AppLogoutCoordinator> logoutCoordinatorProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<AddAccountUseCase> addAccountUseCaseProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.routerProvider = routerProvider;
    this.logoutCoordinatorProvider = logoutCoordinatorProvider;
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.addAccountUseCaseProvider = addAccountUseCaseProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public AddAccountViewModel get() {
    // Every call queries all six providers again, so this factory caches nothing.
    return newInstance(routerProvider.get(), logoutCoordinatorProvider.get(), getProfileUseCaseProvider.get(), addAccountUseCaseProvider.get(), errorHandlerProvider.get(), analyticsTrackerProvider.get());
  }

  public static AddAccountViewModel_Factory create(Provider<FlowRouter> routerProvider,
      Provider<AppLogoutCoordinator> logoutCoordinatorProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<AddAccountUseCase> addAccountUseCaseProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new AddAccountViewModel_Factory(routerProvider, logoutCoordinatorProvider, getProfileUseCaseProvider, addAccountUseCaseProvider, errorHandlerProvider, analyticsTrackerProvider);
  }

  /**
   * Direct route to the view model constructor, so the constructor's coroutine launch also happens
   * on this path.
   */
  public static AddAccountViewModel newInstance(FlowRouter router,
      AppLogoutCoordinator logoutCoordinator, GetProfileUseCase getProfileUseCase,
      AddAccountUseCase addAccountUseCase, ErrorHandler errorHandler,
      AnalyticsTracker analyticsTracker) {
    return new AddAccountViewModel(router, logoutCoordinator, getProfileUseCase, addAccountUseCase, errorHandler, analyticsTracker);
  }
}
