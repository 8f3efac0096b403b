/*
 * Dagger factory for RecoveryViewModel: get takes a value from each of four providers and passes
 * them to newInstance, which calls the constructor. It needs no runtime argument, so unlike the
 * receipt factory it implements Provider directly.
 */
package ru.taldebex.ui.recovery;

import dagger.internal.Provider;

import ru.taldebex.core.domain.auth.RequestRecoveryCodeUseCase;
import ru.taldebex.model.system.flow.FlowRouter;
import ru.taldebex.ui.global.ErrorHandler;

import com.github.terrakok.cicerone.Router;

public final class RecoveryViewModel_Factory implements Provider<RecoveryViewModel> {
    public final Provider<ErrorHandler> errorHandlerProvider;
    public final Provider<RequestRecoveryCodeUseCase> requestRecoveryCodeUseCaseProvider;
    public final Provider<Router> rootRouterProvider;
    public final Provider<FlowRouter> routerProvider;

    /**
     * The parameters run router, use case, error handler, root router. The fourth becomes the
     * Router that onBackPressed() uses.
     */
    public RecoveryViewModel_Factory(Provider<FlowRouter> provider, Provider<RequestRecoveryCodeUseCase> provider2, Provider<ErrorHandler> provider3, Provider<Router> provider4) {
        this.routerProvider = provider;
        this.requestRecoveryCodeUseCaseProvider = provider2;
        this.errorHandlerProvider = provider3;
        this.rootRouterProvider = provider4;
    }

    public static RecoveryViewModel_Factory create(Provider<FlowRouter> provider, Provider<RequestRecoveryCodeUseCase> provider2, Provider<ErrorHandler> provider3, Provider<Router> provider4) {
        return new RecoveryViewModel_Factory(provider, provider2, provider3, provider4);
    }

    /**
     * Static path that takes ready dependencies in constructor order, bypassing the providers.
     */
    public static RecoveryViewModel newInstance(FlowRouter flowRouter, RequestRecoveryCodeUseCase requestRecoveryCodeUseCase, ErrorHandler errorHandler, Router chainNavigator) {
        return new RecoveryViewModel(flowRouter, requestRecoveryCodeUseCase, errorHandler, chainNavigator);
    }

    @Override
    public RecoveryViewModel get() {
        return newInstance((FlowRouter) this.routerProvider.get(), (RequestRecoveryCodeUseCase) this.requestRecoveryCodeUseCaseProvider.get(), (ErrorHandler) this.errorHandlerProvider.get(), (Router) this.rootRouterProvider.get());
    }
}
