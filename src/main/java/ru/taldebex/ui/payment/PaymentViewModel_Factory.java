/*
 * Assisted-injection factory for PaymentViewModel. It stores eleven raw Providers for the injected
 * dependencies. On get, it pulls one value from each and adds a caller-supplied PaymentBundle.
 * newInstance performs the construction and can be called directly with ready objects.
 * PaymentViewModel_Factory_Impl wraps this class to expose it as PaymentViewModel.Factory.
 */
package ru.taldebex.ui.payment;

import dagger.internal.Provider;

import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.core.analytics.FailureReasonMapper;
import ru.taldebex.core.domain.pay.GetDebtUrlUseCase;
import ru.taldebex.core.domain.pay.GetDebtUseCase;
import ru.taldebex.core.domain.pay.GetSbpStatusUseCase;
import ru.taldebex.core.domain.pay.GetSbpUrlUseCase;
import ru.taldebex.model.repository.pay.PaymentOutcomeRecorder;
import ru.taldebex.model.repository.pay.PendingPaymentStorage;
import ru.taldebex.model.system.flow.FlowRouter;
import ru.taldebex.model.system.message.payment.PaymentNotifier;
import ru.taldebex.ui.global.ErrorHandler;

public final class PaymentViewModel_Factory {
  /**
   * The Providers are raw types, so get casts every result. A provider bound to the wrong type
   * fails only when get runs, with a ClassCastException.
   */
  public final Provider routerProvider;

  public final Provider handlerProvider;

  public final Provider getDebtUseCaseProvider;

  public final Provider getDebtUrlUseCaseProvider;

  public final Provider getSbpUrlUseCaseProvider;

  public final Provider getSbpStatusUseCaseProvider;

  public final Provider pendingPaymentStorageProvider;

  public final Provider paymentOutcomeRecorderProvider;

  public final Provider analyticsTrackerProvider;

  public final Provider failureReasonMapperProvider;

  public final Provider paymentNotifierProvider;

  /**
   * Providers are stored as given and not invoked here, so construction does no dependency lookup.
   */
  public PaymentViewModel_Factory(Provider routerProvider,
      Provider handlerProvider, Provider getDebtUseCaseProvider,
      Provider getDebtUrlUseCaseProvider,
      Provider getSbpUrlUseCaseProvider,
      Provider getSbpStatusUseCaseProvider,
      Provider pendingPaymentStorageProvider,
      Provider paymentOutcomeRecorderProvider,
      Provider analyticsTrackerProvider,
      Provider failureReasonMapperProvider,
      Provider paymentNotifierProvider) {
    this.routerProvider = routerProvider;
    this.handlerProvider = handlerProvider;
    this.getDebtUseCaseProvider = getDebtUseCaseProvider;
    this.getDebtUrlUseCaseProvider = getDebtUrlUseCaseProvider;
    this.getSbpUrlUseCaseProvider = getSbpUrlUseCaseProvider;
    this.getSbpStatusUseCaseProvider = getSbpStatusUseCaseProvider;
    this.pendingPaymentStorageProvider = pendingPaymentStorageProvider;
    this.paymentOutcomeRecorderProvider = paymentOutcomeRecorderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.failureReasonMapperProvider = failureReasonMapperProvider;
    this.paymentNotifierProvider = paymentNotifierProvider;
  }

  /**
   * Each call invokes all eleven providers once. Whether a caller gets fresh or shared objects
   * depends on each binding's scope. The bundle passes straight through, and it is the only
   * argument not injected.
   */
  public PaymentViewModel get(PaymentBundle paymentBundle) {
    return newInstance((FlowRouter) routerProvider.get(), (ErrorHandler) handlerProvider.get(), (GetDebtUseCase) getDebtUseCaseProvider.get(), (GetDebtUrlUseCase) getDebtUrlUseCaseProvider.get(), (GetSbpUrlUseCase) getSbpUrlUseCaseProvider.get(), (GetSbpStatusUseCase) getSbpStatusUseCaseProvider.get(), (PendingPaymentStorage) pendingPaymentStorageProvider.get(), (PaymentOutcomeRecorder) paymentOutcomeRecorderProvider.get(), (AnalyticsTracker) analyticsTrackerProvider.get(), (FailureReasonMapper) failureReasonMapperProvider.get(), (PaymentNotifier) paymentNotifierProvider.get(), paymentBundle);
  }

  /**
   * Takes the same arguments in the same order as the constructor and simply forwards them.
   */
  public static PaymentViewModel_Factory create(Provider routerProvider,
      Provider handlerProvider, Provider getDebtUseCaseProvider,
      Provider getDebtUrlUseCaseProvider,
      Provider getSbpUrlUseCaseProvider,
      Provider getSbpStatusUseCaseProvider,
      Provider pendingPaymentStorageProvider,
      Provider paymentOutcomeRecorderProvider,
      Provider analyticsTrackerProvider,
      Provider failureReasonMapperProvider,
      Provider paymentNotifierProvider) {
    return new PaymentViewModel_Factory(routerProvider, handlerProvider, getDebtUseCaseProvider, getDebtUrlUseCaseProvider, getSbpUrlUseCaseProvider, getSbpStatusUseCaseProvider, pendingPaymentStorageProvider, paymentOutcomeRecorderProvider, analyticsTrackerProvider, failureReasonMapperProvider, paymentNotifierProvider);
  }

  /**
   * The parameter order must match the PaymentViewModel constructor, with paymentBundle last.
   * Reordering here without changing get would pass dependencies into the wrong slots. Because
   * several types differ, a mistake there fails to compile rather than swapping silently.
   */
  public static PaymentViewModel newInstance(FlowRouter router, ErrorHandler handler,
      GetDebtUseCase getDebtUseCase, GetDebtUrlUseCase getDebtUrlUseCase,
      GetSbpUrlUseCase getSbpUrlUseCase, GetSbpStatusUseCase getSbpStatusUseCase,
      PendingPaymentStorage pendingPaymentStorage,
      PaymentOutcomeRecorder paymentOutcomeRecorder, AnalyticsTracker analyticsTracker,
      FailureReasonMapper failureReasonMapper, PaymentNotifier paymentNotifier,
      PaymentBundle paymentBundle) {
    return new PaymentViewModel(router, handler, getDebtUseCase, getDebtUrlUseCase, getSbpUrlUseCase, getSbpStatusUseCase, pendingPaymentStorage, paymentOutcomeRecorder, analyticsTracker, failureReasonMapper, paymentNotifier, paymentBundle);
  }
}
