/*
 * Creates a TalraNexViewModel from four Providers with no caller-supplied argument. get pulls the
 * router, error handler, offices use case and analytics tracker, casting each one. It passes them
 * to newInstance, which calls the constructor. create is a static form of this class's
 * constructor.
 */
package ru.taldebex.ui.talranex;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.core.domain.offices.GetOfficesUseCase;
import ru.taldebex.model.system.flow.FlowRouter;
import ru.taldebex.ui.global.ErrorHandler;

public final class TalraNexViewModel_Factory implements Factory<TalraNexViewModel> {
  public final Provider routerProvider;

  public final Provider errorHandlerProvider;

  public final Provider getOfficesUseCaseProvider;

  public final Provider analyticsTrackerProvider;

  public TalraNexViewModel_Factory(Provider routerProvider,
      Provider errorHandlerProvider,
      Provider getOfficesUseCaseProvider,
      Provider analyticsTrackerProvider) {
    this.routerProvider = routerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.getOfficesUseCaseProvider = getOfficesUseCaseProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public TalraNexViewModel get() {
    // Calls every Provider on each get, so each call builds a new view model; a Provider of the
    // wrong type fails here with ClassCastException.
    return newInstance((FlowRouter) routerProvider.get(), (ErrorHandler) errorHandlerProvider.get(), (GetOfficesUseCase) getOfficesUseCaseProvider.get(), (AnalyticsTracker) analyticsTrackerProvider.get());
  }

  public static TalraNexViewModel_Factory create(Provider routerProvider,
      Provider errorHandlerProvider,
      Provider getOfficesUseCaseProvider,
      Provider analyticsTrackerProvider) {
    return new TalraNexViewModel_Factory(routerProvider, errorHandlerProvider, getOfficesUseCaseProvider, analyticsTrackerProvider);
  }

  /**
   * Keeps the order of the TalraNexViewModel constructor: router, error handler, offices use case,
   * tracker.
   */
  public static TalraNexViewModel newInstance(FlowRouter router, ErrorHandler errorHandler,
      GetOfficesUseCase getOfficesUseCase, AnalyticsTracker analyticsTracker) {
    return new TalraNexViewModel(router, errorHandler, getOfficesUseCase, analyticsTracker);
  }
}
