/*
 * Dagger factory for PaymentOutcomeRecorder. It holds three providers, for the pending-payment
 * storage, the analytics tracker and the review prompt. Each get() call fetches one value from
 * each provider, casts it to its expected type, and passes all three to newInstance, which builds
 * a new recorder every time. create is the static way to build the factory.
 */
package ru.taldebex.model.repository.pay;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.review.ReviewPrompt;

public final class PaymentOutcomeRecorder_Factory implements Factory {
  public final Provider storageProvider;

  public final Provider trackerProvider;

  public final Provider promptProvider;

  public PaymentOutcomeRecorder_Factory(Provider storageProvider,
      Provider trackerProvider, Provider promptProvider) {
    this.storageProvider = storageProvider;
    this.trackerProvider = trackerProvider;
    this.promptProvider = promptProvider;
  }

  @Override
  public PaymentOutcomeRecorder get() {
    // The arguments are passed in constructor order: storage, tracker, prompt. Each cast must
    // match the type its provider yields, or get() throws a ClassCastException.
    return newInstance((PendingPaymentStorage) storageProvider.get(),
        (AnalyticsTracker) trackerProvider.get(), (ReviewPrompt) promptProvider.get());
  }

  public static PaymentOutcomeRecorder_Factory create(
      Provider storageProvider,
      Provider trackerProvider, Provider promptProvider) {
    return new PaymentOutcomeRecorder_Factory(storageProvider, trackerProvider, promptProvider);
  }

  public static PaymentOutcomeRecorder newInstance(PendingPaymentStorage storage,
      AnalyticsTracker tracker, ReviewPrompt reviewPrompt) {
    return new PaymentOutcomeRecorder(storage, tracker, reviewPrompt);
  }
}
