package ru.taldebex.ui.main;

import di.e_2;

import ru.taldebex.core.analytics.FailureReasonMapper;
import ru.taldebex.core.domain.pay.GetSbpStatusUseCase;
import ru.taldebex.model.repository.pay.PaymentOutcomeRecorder;
import ru.taldebex.model.repository.pay.PendingPaymentStorage;

/**
 * Creates an SbpPaymentChecker from four fields. No instance is kept, so each get() builds a new
 * checker and reads every field's get() again.
 */
public final class SbpPaymentChecker_Factory implements e_2 {
  public final e_2 getSbpStatusUseCaseProvider;

  public final e_2 pendingPaymentStorageProvider;

  public final e_2 paymentOutcomeRecorderProvider;

  public final e_2 failureReasonMapperProvider;

  public SbpPaymentChecker_Factory(e_2 getSbpStatusUseCaseProvider,
      e_2 pendingPaymentStorageProvider,
      e_2 paymentOutcomeRecorderProvider,
      e_2 failureReasonMapperProvider) {
    this.getSbpStatusUseCaseProvider = getSbpStatusUseCaseProvider;
    this.pendingPaymentStorageProvider = pendingPaymentStorageProvider;
    this.paymentOutcomeRecorderProvider = paymentOutcomeRecorderProvider;
    this.failureReasonMapperProvider = failureReasonMapperProvider;
  }

  public static SbpPaymentChecker_Factory create(
      e_2 getSbpStatusUseCaseProvider,
      e_2 pendingPaymentStorageProvider,
      e_2 paymentOutcomeRecorderProvider,
      e_2 failureReasonMapperProvider) {
    return new SbpPaymentChecker_Factory(getSbpStatusUseCaseProvider, pendingPaymentStorageProvider, paymentOutcomeRecorderProvider, failureReasonMapperProvider);
  }

  /**
   * Argument order must follow the SbpPaymentChecker constructor: status use case, then pending
   * storage, then outcome recorder, then failure mapper.
   */
  public static SbpPaymentChecker newInstance(GetSbpStatusUseCase getSbpStatusUseCase,
      PendingPaymentStorage pendingPaymentStorage,
      PaymentOutcomeRecorder paymentOutcomeRecorder, FailureReasonMapper failureReasonMapper) {
    return new SbpPaymentChecker(getSbpStatusUseCase, pendingPaymentStorage, paymentOutcomeRecorder, failureReasonMapper);
  }

  @Override
  public SbpPaymentChecker get() {
    // The casts rely on each field yielding the type in its name. A mismatch surfaces as
    // ClassCastException on this call.
    return newInstance((GetSbpStatusUseCase) getSbpStatusUseCaseProvider.get(), (PendingPaymentStorage) pendingPaymentStorageProvider.get(), (PaymentOutcomeRecorder) paymentOutcomeRecorderProvider.get(), (FailureReasonMapper) failureReasonMapperProvider.get());
  }
}
