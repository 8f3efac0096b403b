/*
 * Builds a PaymentViewModel for a PaymentBundle, wiring debt lookup, payment-URL, SBP-URL and
 * SBP-status use cases around the account debt and pay repositories. Pending payment storage, the
 * payment notifier, analytics and error handling come from app component providers. The outcome
 * recorder comes from the screen component.
 */
package app.di2;

import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.core.analytics.FailureReasonMapper;
import ru.taldebex.core.data.pay.repository.AccountDebtRepository;
import ru.taldebex.core.data.pay.repository.PayRepository;
import ru.taldebex.core.domain.pay.GetDebtUrlUseCase;
import ru.taldebex.core.domain.pay.GetDebtUseCase;
import ru.taldebex.core.domain.pay.GetSbpStatusUseCase;
import ru.taldebex.core.domain.pay.GetSbpUrlUseCase;
import ru.taldebex.model.repository.pay.PendingPaymentStorage;
import ru.taldebex.model.system.message.payment.PaymentNotifier;
import ru.taldebex.ui.global.ErrorHandler;
import ru.taldebex.ui.payment.PaymentBundle;
import ru.taldebex.ui.payment.PaymentViewModel;

public final class PaymentViewModelFactory implements PaymentViewModel.Factory {
    /**
     * Holds the component graph that create reads; it is set once in the constructor and never
     * reassigned.
     */
    public final SwitchingProvider component;

    /**
     * Takes the provider without checking it for null, so a null here only fails later, when
     * create dereferences it.
     */
    public PaymentViewModelFactory(SwitchingProvider component) {
        this.component = component;
    }

    /**
     * The bundle is passed last here, unlike the factories beside it, where it comes first or
     * second; the argument order has to match the PaymentViewModel constructor exactly.
     */
    @Override
    public PaymentViewModel create(PaymentBundle bundle) {
        // AccountDebtRepository is read through bridatecProvider and PayRepository through
        // providerT, with a separate get() per use case; the URL use cases need both.
        // FailureReasonMapper is made fresh per call, while the outcome recorder matches
        // PaymentGateViewModelFactory's source.
        return new PaymentViewModel(component.appComponent.flowRouter(), (ErrorHandler) component.appComponent.errorHandlerProvider.get(), new GetDebtUseCase((AccountDebtRepository) component.screenComponent.singletonCImpl.accountDebtRepositoryProvider.get()), new GetDebtUrlUseCase((PayRepository) component.screenComponent.singletonCImpl.payRepositoryProvider.get(), (AccountDebtRepository) component.screenComponent.singletonCImpl.accountDebtRepositoryProvider.get()), new GetSbpUrlUseCase((PayRepository) component.screenComponent.singletonCImpl.payRepositoryProvider.get(), (AccountDebtRepository) component.screenComponent.singletonCImpl.accountDebtRepositoryProvider.get()), new GetSbpStatusUseCase((PayRepository) component.screenComponent.singletonCImpl.payRepositoryProvider.get()), (PendingPaymentStorage) component.appComponent.pendingPaymentStorageProvider.get(), this.component.screenComponent.paymentOutcomeRecorder(), (AnalyticsTracker) component.appComponent.analyticsTrackerProvider.get(), new FailureReasonMapper(), (PaymentNotifier) component.appComponent.paymentNotifierProvider.get(), bundle);
    }
}
