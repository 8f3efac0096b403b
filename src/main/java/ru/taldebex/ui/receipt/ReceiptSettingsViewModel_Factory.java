/*
 * Builds ReceiptSettingsViewModel from five injected providers plus a ReceiptSettingsBundle
 * supplied by the caller. The providers cover the router, the get and set delivery use cases, the
 * profile use case and the error handler. Because get needs that bundle, the class is not a plain
 * Provider. ReceiptSettingsViewModel_Factory_Impl wraps it to expose the ViewModel's own Factory
 * interface.
 */
package ru.taldebex.ui.receipt;

import dagger.internal.Provider;

import ru.taldebex.core.domain.delivery.GetDeliveryUseCase;
import ru.taldebex.core.domain.delivery.SetDeliveryUseCase;
import ru.taldebex.core.domain.profile.GetProfileUseCase;
import ru.taldebex.model.system.flow.FlowRouter;
import ru.taldebex.ui.global.ErrorHandler;

public final class ReceiptSettingsViewModel_Factory {
    public final Provider<ErrorHandler> errorHandlerProvider;
    public final Provider<GetDeliveryUseCase> getDeliveryUseCaseProvider;
    public final Provider<GetProfileUseCase> getProfileUseCaseProvider;
    public final Provider<SetDeliveryUseCase> setDeliveryUseCaseProvider;
    public final Provider<FlowRouter> routerProvider;

    /**
     * The constructor takes router, get delivery, set delivery, profile, then error handler.
     * newInstance instead places the bundle second, between the router and the use cases, matching
     * the ViewModel constructor.
     */
    public ReceiptSettingsViewModel_Factory(Provider<FlowRouter> provider, Provider<GetDeliveryUseCase> provider2, Provider<SetDeliveryUseCase> provider3, Provider<GetProfileUseCase> provider4, Provider<ErrorHandler> provider5) {
        this.routerProvider = provider;
        this.getDeliveryUseCaseProvider = provider2;
        this.setDeliveryUseCaseProvider = provider3;
        this.getProfileUseCaseProvider = provider4;
        this.errorHandlerProvider = provider5;
    }

    public static ReceiptSettingsViewModel_Factory create(Provider<FlowRouter> provider, Provider<GetDeliveryUseCase> provider2, Provider<SetDeliveryUseCase> provider3, Provider<GetProfileUseCase> provider4, Provider<ErrorHandler> provider5) {
        return new ReceiptSettingsViewModel_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Static path for callers that already hold every dependency; it skips the providers entirely.
     */
    public static ReceiptSettingsViewModel newInstance(FlowRouter flowRouter, ReceiptSettingsBundle receiptSettingsBundle, GetDeliveryUseCase getDeliveryUseCase, SetDeliveryUseCase setDeliveryUseCase, GetProfileUseCase getProfileUseCase, ErrorHandler errorHandler) {
        return new ReceiptSettingsViewModel(flowRouter, receiptSettingsBundle, getDeliveryUseCase, setDeliveryUseCase, getProfileUseCase, errorHandler);
    }

    /**
     * Each call asks every provider again, so unscoped bindings give each ViewModel its own
     * instances. The bundle is passed through as given.
     */
    public ReceiptSettingsViewModel get(ReceiptSettingsBundle receiptSettingsBundle) {
        return newInstance((FlowRouter) this.routerProvider.get(), receiptSettingsBundle, (GetDeliveryUseCase) this.getDeliveryUseCaseProvider.get(), (SetDeliveryUseCase) this.setDeliveryUseCaseProvider.get(), (GetProfileUseCase) this.getProfileUseCaseProvider.get(), (ErrorHandler) this.errorHandlerProvider.get());
    }
}
