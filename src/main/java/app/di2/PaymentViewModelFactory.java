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

/**
 * Builds a PaymentViewModel; unlike most factories here, the bundle is the last constructor
 * argument.
 */
public final class PaymentViewModelFactory implements PaymentViewModel.Factory {
    public final SwitchingProvider component;

    public PaymentViewModelFactory(SwitchingProvider component) {
        this.component = component;
    }

    @Override
    public PaymentViewModel create(PaymentBundle bundle) {
        // AccountDebtRepository is read through bridatecProvider and PayRepository through
        // providerT, with a separate get() per use case; the URL use cases need both.
        // FailureReasonMapper is made fresh per call, while the outcome recorder matches
        // PaymentGateViewModelFactory's source.
        return new PaymentViewModel(component.appComponent.flowRouter(), (ErrorHandler) component.appComponent.providerH.get(), new GetDebtUseCase((AccountDebtRepository) component.screenComponent.singletonComponent.bridatecProvider.get()), new GetDebtUrlUseCase((PayRepository) component.screenComponent.singletonComponent.providerT.get(), (AccountDebtRepository) component.screenComponent.singletonComponent.bridatecProvider.get()), new GetSbpUrlUseCase((PayRepository) component.screenComponent.singletonComponent.providerT.get(), (AccountDebtRepository) component.screenComponent.singletonComponent.bridatecProvider.get()), new GetSbpStatusUseCase((PayRepository) component.screenComponent.singletonComponent.providerT.get()), (PendingPaymentStorage) component.appComponent.pendingPaymentStorage.get(), this.component.screenComponent.paymentOutcomeRecorder(), (AnalyticsTracker) component.appComponent.analyticsSource.get(), new FailureReasonMapper(), (PaymentNotifier) component.appComponent.providerZ.get(), bundle);
    }
}
