package ru.taldebex.ui.talranex;

import di.e_2;

import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.core.domain.offices.GetOfficesUseCase;
import ru.taldebex.model.system.flow.FlowRouter;
import ru.taldebex.ui.global.ErrorHandler;

/**
 * Unlike the meters factory, this one takes no argument per call, so get needs no input.
 */
public final class TalraNexViewModel_Factory implements e_2 {
  public final e_2 routerProvider;

  public final e_2 errorHandlerProvider;

  public final e_2 getOfficesUseCaseProvider;

  public final e_2 analyticsTrackerProvider;

  public TalraNexViewModel_Factory(e_2 routerProvider,
      e_2 errorHandlerProvider,
      e_2 getOfficesUseCaseProvider,
      e_2 analyticsTrackerProvider) {
    this.routerProvider = routerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.getOfficesUseCaseProvider = getOfficesUseCaseProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public TalraNexViewModel get() {
    // Each call asks the providers again and builds a new view model. The arguments follow the
    // constructor's order: router, error handler, offices use case, tracker.
    return newInstance((FlowRouter) routerProvider.get(), (ErrorHandler) errorHandlerProvider.get(), (GetOfficesUseCase) getOfficesUseCaseProvider.get(), (AnalyticsTracker) analyticsTrackerProvider.get());
  }

  /**
   * All four parameters have the same declared type, so swapped arguments compile but later fail
   * at the casts in get.
   */
  public static TalraNexViewModel_Factory create(e_2 routerProvider,
      e_2 errorHandlerProvider,
      e_2 getOfficesUseCaseProvider,
      e_2 analyticsTrackerProvider) {
    return new TalraNexViewModel_Factory(routerProvider, errorHandlerProvider, getOfficesUseCaseProvider, analyticsTrackerProvider);
  }

  public static TalraNexViewModel newInstance(FlowRouter router, ErrorHandler errorHandler,
      GetOfficesUseCase getOfficesUseCase, AnalyticsTracker analyticsTracker) {
    return new TalraNexViewModel(router, errorHandler, getOfficesUseCase, analyticsTracker);
  }
}
