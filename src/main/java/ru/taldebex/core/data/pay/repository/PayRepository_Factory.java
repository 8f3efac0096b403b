/*
 * Supplies PayRepository instances through Dagger's Factory contract. It keeps one provider per
 * constructor dependency: the pay API, four mappers and the default error mapper. On each get() it
 * pulls one value from every provider, in constructor order, and passes them to newInstance, which
 * calls the PayRepository constructor. create is a static shortcut that wraps six existing
 * providers in a new factory, and newInstance lets code build a repository from dependencies it
 * already holds.
 */
package ru.taldebex.core.data.pay.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.data.pay.mapper.AccountDebtMapper;
import ru.taldebex.core.data.pay.mapper.PaymentUrlMapper;
import ru.taldebex.core.data.pay.mapper.SbpPaymentMapper;
import ru.taldebex.core.data.pay.mapper.SbpStatusMapper;
import ru.taldebex.core.network.error.DefaultErrorMapper;
import ru.taldebex.core.network.pay.PayApi;

public final class PayRepository_Factory implements Factory {
  public final Provider apiProvider;

  public final Provider accountDebtMapperProvider;

  public final Provider paymentUrlMapperProvider;

  public final Provider sbpPaymentMapperProvider;

  public final Provider sbpStatusMapperProvider;

  public final Provider defaultErrorMapperProvider;

  public PayRepository_Factory(Provider apiProvider, Provider accountDebtMapperProvider,
      Provider paymentUrlMapperProvider, Provider sbpPaymentMapperProvider,
      Provider sbpStatusMapperProvider, Provider defaultErrorMapperProvider) {
    this.apiProvider = apiProvider;
    this.accountDebtMapperProvider = accountDebtMapperProvider;
    this.paymentUrlMapperProvider = paymentUrlMapperProvider;
    this.sbpPaymentMapperProvider = sbpPaymentMapperProvider;
    this.sbpStatusMapperProvider = sbpStatusMapperProvider;
    this.defaultErrorMapperProvider = defaultErrorMapperProvider;
  }

  @Override
  public PayRepository get() {
    // Each provider is queried again on every call, and its raw result is cast to the matching
    // parameter type. A provider registered with the wrong type surfaces as a ClassCastException
    // at this point rather than at wiring time. The argument order must stay in step with the
    // newInstance signature, because five of the six casts differ only by mapper type.
    return newInstance((PayApi) apiProvider.get(), (AccountDebtMapper) accountDebtMapperProvider.get(), (PaymentUrlMapper) paymentUrlMapperProvider.get(), (SbpPaymentMapper) sbpPaymentMapperProvider.get(), (SbpStatusMapper) sbpStatusMapperProvider.get(), (DefaultErrorMapper) defaultErrorMapperProvider.get());
  }

  public static PayRepository_Factory create(Provider apiProvider,
      Provider accountDebtMapperProvider, Provider paymentUrlMapperProvider,
      Provider sbpPaymentMapperProvider, Provider sbpStatusMapperProvider,
      Provider defaultErrorMapperProvider) {
    return new PayRepository_Factory(apiProvider, accountDebtMapperProvider, paymentUrlMapperProvider, sbpPaymentMapperProvider, sbpStatusMapperProvider, defaultErrorMapperProvider);
  }

  /**
   * Builds the repository with no providers involved, so the caller owns all six dependencies.
   */
  public static PayRepository newInstance(PayApi api, AccountDebtMapper accountDebtMapper,
      PaymentUrlMapper paymentUrlMapper, SbpPaymentMapper sbpPaymentMapper,
      SbpStatusMapper sbpStatusMapper, DefaultErrorMapper defaultErrorMapper) {
    return new PayRepository(api, accountDebtMapper, paymentUrlMapper, sbpPaymentMapper, sbpStatusMapper, defaultErrorMapper);
  }
}
