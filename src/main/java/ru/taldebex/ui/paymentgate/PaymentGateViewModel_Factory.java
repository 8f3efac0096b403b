/*
 * Builds PaymentGateViewModel from a bundle given per call, plus a router and outcome recorder
 * taken from stored providers. get fetches both dependencies from their providers on every call.
 * newInstance is the single place the constructor is invoked.
 */
package ru.taldebex.ui.paymentgate;

import dagger.internal.Provider;

import ru.taldebex.model.repository.pay.PaymentOutcomeRecorder;
import ru.taldebex.model.system.flow.FlowRouter;

public final class PaymentGateViewModel_Factory {
  public final Provider routerProvider;

  public final Provider recorderProvider;

  public PaymentGateViewModel_Factory(Provider routerProvider,
      Provider recorderProvider) {
    this.routerProvider = routerProvider;
    this.recorderProvider = recorderProvider;
  }

  public PaymentGateViewModel get(PaymentGateBundle bundle) {
    // The raw providers are cast here. A provider yielding any other type fails with
    // ClassCastException at this call, not when the providers are stored.
    return newInstance(bundle, (FlowRouter) routerProvider.get(), (PaymentOutcomeRecorder) recorderProvider.get());
  }

  public static PaymentGateViewModel_Factory create(Provider routerProvider,
      Provider recorderProvider) {
    return new PaymentGateViewModel_Factory(routerProvider, recorderProvider);
  }

  public static PaymentGateViewModel newInstance(PaymentGateBundle bundle, FlowRouter router,
      PaymentOutcomeRecorder outcomeRecorder) {
    return new PaymentGateViewModel(bundle, router, outcomeRecorder);
  }
}
