/*
 * Builds PasswordViewModel instances: the caller supplies a PasswordBundle at creation time, and
 * the other nine dependencies come from providers. The constructor and create store the providers.
 * get(bundle) pulls one value from each provider and passes everything to newInstance, which calls
 * the view model constructor directly. Because its get takes the bundle as an argument, it is a
 * plain class rather than a Dagger Factory, and PasswordViewModel_Factory_Impl adapts it to
 * PasswordViewModel.Factory.
 */
package ru.taldebex.ui.password;

import dagger.internal.Provider;

import com.github.terrakok.cicerone.Router;

import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.core.analytics.ErrorInfoMapper;
import ru.taldebex.core.domain.auth.ClearAuthUseCase;
import ru.taldebex.core.domain.auth.LoginUseCase;
import ru.taldebex.core.domain.auth.SetNewPasswordUseCase;
import ru.taldebex.core.domain.profile.GetProfileUseCase;
import ru.taldebex.model.system.flow.FlowRouter;
import ru.taldebex.ui.global.ErrorHandler;

public final class PasswordViewModel_Factory {
    public final Provider analyticsTrackerProvider;
    public final Provider clearAuthUseCaseProvider;
    public final Provider errorHandlerProvider;
    public final Provider errorInfoMapperProvider;
    public final Provider flowRouterProvider;
    public final Provider getProfileUseCaseProvider;
    public final Provider loginUseCaseProvider;
    public final Provider routerProvider;
    public final Provider setNewPasswordUseCaseProvider;

    /**
     * All nine parameters are raw Provider, so the compiler does not check their order; it must
     * match the casts in get, or get fails with a ClassCastException when the view model is built.
     */
    public PasswordViewModel_Factory(Provider flowRouterProvider, Provider loginUseCaseProvider, Provider setNewPasswordUseCaseProvider, Provider clearAuthUseCaseProvider, Provider getProfileUseCaseProvider, Provider errorHandlerProvider, Provider analyticsTrackerProvider, Provider errorInfoMapperProvider, Provider routerProvider) {
        this.flowRouterProvider = flowRouterProvider;
        this.loginUseCaseProvider = loginUseCaseProvider;
        this.setNewPasswordUseCaseProvider = setNewPasswordUseCaseProvider;
        this.clearAuthUseCaseProvider = clearAuthUseCaseProvider;
        this.getProfileUseCaseProvider = getProfileUseCaseProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.errorInfoMapperProvider = errorInfoMapperProvider;
        this.routerProvider = routerProvider;
    }

    public static PasswordViewModel_Factory create(Provider flowRouterProvider, Provider loginUseCaseProvider, Provider setNewPasswordUseCaseProvider, Provider clearAuthUseCaseProvider, Provider getProfileUseCaseProvider, Provider errorHandlerProvider, Provider analyticsTrackerProvider, Provider errorInfoMapperProvider, Provider routerProvider) {
        return new PasswordViewModel_Factory(flowRouterProvider, loginUseCaseProvider, setNewPasswordUseCaseProvider, clearAuthUseCaseProvider, getProfileUseCaseProvider, errorHandlerProvider, analyticsTrackerProvider, errorInfoMapperProvider, routerProvider);
    }

    /**
     * The bundle comes first and the router last, as in the PasswordViewModel constructor; the
     * parameter named chainNavigator is passed on as the constructor's last, router argument.
     */
    public static PasswordViewModel newInstance(PasswordBundle passwordBundle, FlowRouter flowRouter, LoginUseCase loginUseCase, SetNewPasswordUseCase setNewPasswordUseCase, ClearAuthUseCase clearAuthUseCase, GetProfileUseCase getProfileUseCase, ErrorHandler errorHandler, AnalyticsTracker analyticsTracker, ErrorInfoMapper errorInfoMapper, Router chainNavigator) {
        return new PasswordViewModel(passwordBundle, flowRouter, loginUseCase, setNewPasswordUseCase, clearAuthUseCase, getProfileUseCase, errorHandler, analyticsTracker, errorInfoMapper, chainNavigator);
    }

    public PasswordViewModel get(PasswordBundle passwordBundle) {
        // Each call asks every provider again and builds a new view model, so two calls with the
        // same bundle give two distinct instances; whether the dependencies themselves are shared
        // depends on the providers.
        return newInstance(passwordBundle, (FlowRouter) this.flowRouterProvider.get(), (LoginUseCase) this.loginUseCaseProvider.get(), (SetNewPasswordUseCase) this.setNewPasswordUseCaseProvider.get(), (ClearAuthUseCase) this.clearAuthUseCaseProvider.get(), (GetProfileUseCase) this.getProfileUseCaseProvider.get(), (ErrorHandler) this.errorHandlerProvider.get(), (AnalyticsTracker) this.analyticsTrackerProvider.get(), (ErrorInfoMapper) this.errorInfoMapperProvider.get(), (Router) this.routerProvider.get());
    }
}
