/*
 * Builds PhoneInputViewModel from a bundle given per call, plus a router, a pin-request use case
 * and an error handler taken from providers. get fetches all three from their providers on every
 * call, then passes them to newInstance. newInstance is the only place the constructor is called.
 * The create method only stores the three providers.
 */
package ru.taldebex.ui.phoneinput;

import dagger.internal.Provider;

import ru.taldebex.core.domain.auth.RequestPinUseCase;
import ru.taldebex.model.system.flow.FlowRouter;
import ru.taldebex.ui.global.ErrorHandler;

public final class PhoneInputViewModel_Factory {
  public final Provider routerProvider;

  public final Provider requestPinProvider;

  public final Provider errorHandlerProvider;

  public PhoneInputViewModel_Factory(Provider routerProvider,
      Provider requestPinProvider,
      Provider errorHandlerProvider) {
    this.routerProvider = routerProvider;
    this.requestPinProvider = requestPinProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public PhoneInputViewModel get(PhoneInputBundle bundle) {
    // Each raw provider result is cast to its expected type here. A mismatched provider throws
    // ClassCastException at this call.
    return newInstance(bundle, (FlowRouter) routerProvider.get(), (RequestPinUseCase) requestPinProvider.get(), (ErrorHandler) errorHandlerProvider.get());
  }

  public static PhoneInputViewModel_Factory create(Provider routerProvider,
      Provider requestPinProvider, Provider errorHandlerProvider) {
    return new PhoneInputViewModel_Factory(routerProvider, requestPinProvider, errorHandlerProvider);
  }

  public static PhoneInputViewModel newInstance(PhoneInputBundle bundle, FlowRouter router,
      RequestPinUseCase requestPin, ErrorHandler errorHandler) {
    return new PhoneInputViewModel(bundle, router, requestPin, errorHandler);
  }
}
