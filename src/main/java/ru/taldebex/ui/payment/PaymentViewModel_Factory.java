package ru.taldebex.ui.payment;

import di.e_2;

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

/**
 * Eleven injected providers are resolved on every call, while PaymentBundle is passed in by the
 * caller each time.
 */
public final class PaymentViewModel_Factory {
  public final e_2 routerProvider;

  public final e_2 handlerProvider;

  public final e_2 getDebtUseCaseProvider;

  public final e_2 getDebtUrlUseCaseProvider;

  public final e_2 getSbpUrlUseCaseProvider;

  public final e_2 getSbpStatusUseCaseProvider;

  public final e_2 pendingPaymentStorageProvider;

  public final e_2 paymentOutcomeRecorderProvider;

  public final e_2 analyticsTrackerProvider;

  public final e_2 failureReasonMapperProvider;

  public final e_2 paymentNotifierProvider;

  /**
   * Every parameter has the same provider type, so swapping two still compiles and only fails at
   * the casts in get.
   */
  public PaymentViewModel_Factory(e_2 routerProvider,
      e_2 handlerProvider, e_2 getDebtUseCaseProvider,
      e_2 getDebtUrlUseCaseProvider,
      e_2 getSbpUrlUseCaseProvider,
      e_2 getSbpStatusUseCaseProvider,
      e_2 pendingPaymentStorageProvider,
      e_2 paymentOutcomeRecorderProvider,
      e_2 analyticsTrackerProvider,
      e_2 failureReasonMapperProvider,
      e_2 paymentNotifierProvider) {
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
   * Every call asks each provider again, so whether instances are shared depends on the providers,
   * not on this class. Each cast fixes the type its provider must return.
   */
  public PaymentViewModel get(PaymentBundle paymentBundle) {
    return newInstance((FlowRouter) routerProvider.get(), (ErrorHandler) handlerProvider.get(), (GetDebtUseCase) getDebtUseCaseProvider.get(), (GetDebtUrlUseCase) getDebtUrlUseCaseProvider.get(), (GetSbpUrlUseCase) getSbpUrlUseCaseProvider.get(), (GetSbpStatusUseCase) getSbpStatusUseCaseProvider.get(), (PendingPaymentStorage) pendingPaymentStorageProvider.get(), (PaymentOutcomeRecorder) paymentOutcomeRecorderProvider.get(), (AnalyticsTracker) analyticsTrackerProvider.get(), (FailureReasonMapper) failureReasonMapperProvider.get(), (PaymentNotifier) paymentNotifierProvider.get(), paymentBundle);
  }

  /**
   * Same argument order as the constructor.
   */
  public static PaymentViewModel_Factory create(e_2 routerProvider,
      e_2 handlerProvider, e_2 getDebtUseCaseProvider,
      e_2 getDebtUrlUseCaseProvider,
      e_2 getSbpUrlUseCaseProvider,
      e_2 getSbpStatusUseCaseProvider,
      e_2 pendingPaymentStorageProvider,
      e_2 paymentOutcomeRecorderProvider,
      e_2 analyticsTrackerProvider,
      e_2 failureReasonMapperProvider,
      e_2 paymentNotifierProvider) {
    return new PaymentViewModel_Factory(routerProvider, handlerProvider, getDebtUseCaseProvider, getDebtUrlUseCaseProvider, getSbpUrlUseCaseProvider, getSbpStatusUseCaseProvider, pendingPaymentStorageProvider, paymentOutcomeRecorderProvider, analyticsTrackerProvider, failureReasonMapperProvider, paymentNotifierProvider);
  }

  /**
   * Parameter order follows the PaymentViewModel constructor, with the bundle last.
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
