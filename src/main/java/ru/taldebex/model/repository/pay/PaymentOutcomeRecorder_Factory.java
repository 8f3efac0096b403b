package ru.taldebex.model.repository.pay;

import app.inject.InstanceProvider;

import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.review.ReviewPrompt;

/**
 * Provider for PaymentOutcomeRecorder. Each get() builds a new recorder and asks all three
 * providers again, so their scope decides whether dependencies are shared.
 */
public final class PaymentOutcomeRecorder_Factory implements InstanceProvider {
  public final InstanceProvider storageProvider;

  public final InstanceProvider trackerProvider;

  public final InstanceProvider promptProvider;

  public PaymentOutcomeRecorder_Factory(InstanceProvider storageProvider,
      InstanceProvider trackerProvider, InstanceProvider promptProvider) {
    this.storageProvider = storageProvider;
    this.trackerProvider = trackerProvider;
    this.promptProvider = promptProvider;
  }

  @Override
  public PaymentOutcomeRecorder get() {
    // Argument order must match the constructor: storage, tracker, prompt. A provider returning
    // the wrong type fails here with ClassCastException.
    return newInstance((PendingPaymentStorage) storageProvider.get(),
        (AnalyticsTracker) trackerProvider.get(), (ReviewPrompt) promptProvider.get());
  }

  public static PaymentOutcomeRecorder_Factory create(
      InstanceProvider storageProvider,
      InstanceProvider trackerProvider, InstanceProvider promptProvider) {
    return new PaymentOutcomeRecorder_Factory(storageProvider, trackerProvider, promptProvider);
  }

  public static PaymentOutcomeRecorder newInstance(PendingPaymentStorage storage,
      AnalyticsTracker tracker, ReviewPrompt reviewPrompt) {
    return new PaymentOutcomeRecorder(storage, tracker, reviewPrompt);
  }
}
