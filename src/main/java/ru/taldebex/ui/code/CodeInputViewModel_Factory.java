/*
 * Builds CodeInputViewModel instances by combining a bundle given at call time with seven
 * dependencies taken from injection providers. The constructor and create only store the
 * providers. Each get call asks every provider for a value and hands the values, with the bundle,
 * to newInstance, which calls the view model constructor. A new view model is built on every get,
 * and the providers are queried again each time.
 */
package ru.taldebex.ui.code;

import dagger.internal.Provider;

import ru.taldebex.core.domain.auth.ConfirmSmsUseCase;
import ru.taldebex.core.domain.auth.RequestPinUseCase;
import ru.taldebex.core.domain.auth.RequestRecoveryCodeUseCase;
import ru.taldebex.core.domain.auth.SubmitRecoveryCodeUseCase;
import ru.taldebex.core.domain.profile.UpdatePhoneUseCase;
import ru.taldebex.model.system.flow.FlowRouter;
import ru.taldebex.ui.global.ErrorHandler;

public final class CodeInputViewModel_Factory {
    /**
     * The providers are raw types. get casts each result to its dependency type, so a provider of
     * the wrong type fails with ClassCastException only when get runs.
     */
    public final Provider confirmSmsUseCaseProvider;
    public final Provider errorHandlerProvider;
    public final Provider flowRouterProvider;
    public final Provider requestPinUseCaseProvider;
    public final Provider requestRecoveryCodeUseCaseProvider;
    public final Provider submitRecoveryCodeUseCaseProvider;
    public final Provider updatePhoneUseCaseProvider;

    /**
     * All seven parameters share the raw Provider type, so a swapped argument still compiles;
     * callers must keep this exact order.
     */
    public CodeInputViewModel_Factory(Provider flowRouterProvider, Provider confirmSmsUseCaseProvider, Provider submitRecoveryCodeUseCaseProvider, Provider requestPinUseCaseProvider, Provider requestRecoveryCodeUseCaseProvider, Provider errorHandlerProvider, Provider updatePhoneUseCaseProvider) {
        super();
        this.flowRouterProvider = flowRouterProvider;
        this.confirmSmsUseCaseProvider = confirmSmsUseCaseProvider;
        this.submitRecoveryCodeUseCaseProvider = submitRecoveryCodeUseCaseProvider;
        this.requestPinUseCaseProvider = requestPinUseCaseProvider;
        this.requestRecoveryCodeUseCaseProvider = requestRecoveryCodeUseCaseProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.updatePhoneUseCaseProvider = updatePhoneUseCaseProvider;
    }

    public static CodeInputViewModel_Factory create(Provider flowRouterProvider, Provider confirmSmsUseCaseProvider, Provider submitRecoveryCodeUseCaseProvider, Provider requestPinUseCaseProvider, Provider requestRecoveryCodeUseCaseProvider, Provider errorHandlerProvider, Provider updatePhoneUseCaseProvider) {
        return new CodeInputViewModel_Factory(flowRouterProvider, confirmSmsUseCaseProvider, submitRecoveryCodeUseCaseProvider, requestPinUseCaseProvider, requestRecoveryCodeUseCaseProvider, errorHandlerProvider, updatePhoneUseCaseProvider);
    }

    /**
     * Resolves the providers in constructor order. Because the view model constructor launches the
     * countdown coroutine, each call also starts a timer.
     */
    public CodeInputViewModel get(CodeInputBundle bundle) {
        return CodeInputViewModel_Factory.newInstance(bundle, (FlowRouter)this.flowRouterProvider.get(), (ConfirmSmsUseCase)this.confirmSmsUseCaseProvider.get(), (SubmitRecoveryCodeUseCase)this.submitRecoveryCodeUseCaseProvider.get(), (RequestPinUseCase)this.requestPinUseCaseProvider.get(), (RequestRecoveryCodeUseCase)this.requestRecoveryCodeUseCaseProvider.get(), (ErrorHandler)this.errorHandlerProvider.get(), (UpdatePhoneUseCase)this.updatePhoneUseCaseProvider.get());
    }

    /**
     * Static path that skips the providers and takes ready instances in the view model
     * constructor's order.
     */
    public static CodeInputViewModel newInstance(CodeInputBundle bundle, FlowRouter flowRouter, ConfirmSmsUseCase confirmSmsUseCase, SubmitRecoveryCodeUseCase submitRecoveryCodeUseCase, RequestPinUseCase requestPinUseCase, RequestRecoveryCodeUseCase requestRecoveryCodeUseCase, ErrorHandler errorHandler, UpdatePhoneUseCase updatePhoneUseCase) {
        return new CodeInputViewModel(bundle, flowRouter, confirmSmsUseCase, submitRecoveryCodeUseCase, requestPinUseCase, requestRecoveryCodeUseCase, errorHandler, updatePhoneUseCase);
    }
}
