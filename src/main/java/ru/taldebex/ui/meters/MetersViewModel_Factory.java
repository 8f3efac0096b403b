/*
 * Builds MetersViewModel instances from one caller-supplied MetersBundle plus seven injected
 * dependencies. Seven Providers are stored at construction. get pulls one value from each, casts
 * it to the expected type, and passes them with the bundle to newInstance, which calls the
 * MetersViewModel constructor. MetersViewModel_Factory_Impl wraps this class to expose
 * create(bundle).
 */
package ru.taldebex.ui.meters;

import dagger.internal.Provider;

import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.core.domain.counters.GetCountersUseCase;
import ru.taldebex.core.domain.counters.SendMeterReadingsUseCase;
import ru.taldebex.model.repository.meters.MeterDraftsStorage;
import ru.taldebex.model.system.flow.FlowRouter;
import ru.taldebex.review.ReviewPrompt;
import ru.taldebex.ui.global.ErrorHandler;

public final class MetersViewModel_Factory {
  /**
   * Every field is a raw Provider whose result is cast in get, so a Provider of the wrong type
   * fails there with ClassCastException, not at construction.
   */
  public final Provider routerProvider;

  public final Provider getCountersUseCaseProvider;

  public final Provider sendMeterReadingsUseCaseProvider;

  public final Provider meterDraftsStorageProvider;

  public final Provider errorHandlerProvider;

  public final Provider analyticsTrackerProvider;

  public final Provider reviewPromptProvider;

  public MetersViewModel_Factory(Provider routerProvider,
      Provider getCountersUseCaseProvider,
      Provider sendMeterReadingsUseCaseProvider,
      Provider meterDraftsStorageProvider,
      Provider errorHandlerProvider, Provider analyticsTrackerProvider,
      Provider reviewPromptProvider) {
    this.routerProvider = routerProvider;
    this.getCountersUseCaseProvider = getCountersUseCaseProvider;
    this.sendMeterReadingsUseCaseProvider = sendMeterReadingsUseCaseProvider;
    this.meterDraftsStorageProvider = meterDraftsStorageProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.reviewPromptProvider = reviewPromptProvider;
  }

  /**
   * Calls each Provider's get on every call, so the Providers decide whether dependencies are
   * shared or fresh for each view model; the bundle is passed through unchanged.
   */
  public MetersViewModel get(MetersBundle bundle) {
    return newInstance((FlowRouter) routerProvider.get(), bundle, (GetCountersUseCase) getCountersUseCaseProvider.get(), (SendMeterReadingsUseCase) sendMeterReadingsUseCaseProvider.get(), (MeterDraftsStorage) meterDraftsStorageProvider.get(), (ErrorHandler) errorHandlerProvider.get(), (AnalyticsTracker) analyticsTrackerProvider.get(), (ReviewPrompt) reviewPromptProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the Providers in the same order.
   */
  public static MetersViewModel_Factory create(Provider routerProvider,
      Provider getCountersUseCaseProvider,
      Provider sendMeterReadingsUseCaseProvider,
      Provider meterDraftsStorageProvider,
      Provider errorHandlerProvider, Provider analyticsTrackerProvider,
      Provider reviewPromptProvider) {
    return new MetersViewModel_Factory(routerProvider, getCountersUseCaseProvider, sendMeterReadingsUseCaseProvider, meterDraftsStorageProvider, errorHandlerProvider, analyticsTrackerProvider, reviewPromptProvider);
  }

  /**
   * The bundle comes second, right after the router, because that is its position in the
   * MetersViewModel constructor; it is not last as in get's signature.
   */
  public static MetersViewModel newInstance(FlowRouter router, MetersBundle bundle,
      GetCountersUseCase getCountersUseCase, SendMeterReadingsUseCase sendMeterReadingsUseCase,
      MeterDraftsStorage meterDraftsStorage, ErrorHandler errorHandler,
      AnalyticsTracker analyticsTracker, ReviewPrompt reviewPrompt) {
    return new MetersViewModel(router, bundle, getCountersUseCase, sendMeterReadingsUseCase, meterDraftsStorage, errorHandler, analyticsTracker, reviewPrompt);
  }
}
