/*
 * Builds SbpPaymentChecker instances from four providers: the SBP status use case, pending-payment
 * storage, payment-outcome recorder and failure-reason mapper. create and the constructor only
 * store the providers, and nothing is resolved until get. Each get call asks every provider once
 * and passes the values to newInstance in constructor order.
 */
package ru.taldebex.ui.main;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.analytics.FailureReasonMapper;
import ru.taldebex.core.domain.pay.GetSbpStatusUseCase;
import ru.taldebex.model.repository.pay.PaymentOutcomeRecorder;
import ru.taldebex.model.repository.pay.PendingPaymentStorage;

public final class SbpPaymentChecker_Factory implements Factory {
  /**
   * The four provider fields are public and raw-typed; get casts each value to its expected type,
   * so a mismatched binding surfaces as a ClassCastException there.
   */
  public final Provider getSbpStatusUseCaseProvider;

  public final Provider pendingPaymentStorageProvider;

  public final Provider paymentOutcomeRecorderProvider;

  public final Provider failureReasonMapperProvider;

  public SbpPaymentChecker_Factory(Provider getSbpStatusUseCaseProvider,
      Provider pendingPaymentStorageProvider,
      Provider paymentOutcomeRecorderProvider,
      Provider failureReasonMapperProvider) {
    this.getSbpStatusUseCaseProvider = getSbpStatusUseCaseProvider;
    this.pendingPaymentStorageProvider = pendingPaymentStorageProvider;
    this.paymentOutcomeRecorderProvider = paymentOutcomeRecorderProvider;
    this.failureReasonMapperProvider = failureReasonMapperProvider;
  }

  public static SbpPaymentChecker_Factory create(
      Provider getSbpStatusUseCaseProvider,
      Provider pendingPaymentStorageProvider,
      Provider paymentOutcomeRecorderProvider,
      Provider failureReasonMapperProvider) {
    return new SbpPaymentChecker_Factory(getSbpStatusUseCaseProvider, pendingPaymentStorageProvider, paymentOutcomeRecorderProvider, failureReasonMapperProvider);
  }

  /**
   * newInstance bypasses the providers, so a caller that already holds the four dependencies can
   * build a checker directly; the argument order must match the constructor.
   */
  public static SbpPaymentChecker newInstance(GetSbpStatusUseCase getSbpStatusUseCase,
      PendingPaymentStorage pendingPaymentStorage,
      PaymentOutcomeRecorder paymentOutcomeRecorder, FailureReasonMapper failureReasonMapper) {
    return new SbpPaymentChecker(getSbpStatusUseCase, pendingPaymentStorage, paymentOutcomeRecorder, failureReasonMapper);
  }

  @Override
  public SbpPaymentChecker get() {
    return newInstance((GetSbpStatusUseCase) getSbpStatusUseCaseProvider.get(), (PendingPaymentStorage) pendingPaymentStorageProvider.get(), (PaymentOutcomeRecorder) paymentOutcomeRecorderProvider.get(), (FailureReasonMapper) failureReasonMapperProvider.get());
  }
}
