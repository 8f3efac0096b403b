/*
 * Builds OnboardingViewModel instances from two providers, storage and router. Each get call asks
 * both providers again and constructs a new view model, so none is cached. newInstance is the
 * direct constructor path and takes no providers.
 */
package ru.taldebex.ui.onboarding;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.model.data.storage.OnboardingStorage;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
    public final Provider<Router> routerProvider;
    public final Provider<OnboardingStorage> storageProvider;

    /**
     * Arguments arrive storage first and router second, matching newInstance; since both
     * parameters are raw Provider, swapping them at a call site would still compile.
     */
    public OnboardingViewModel_Factory(Provider storageProvider, Provider routerProvider) {
        this.storageProvider = storageProvider;
        this.routerProvider = routerProvider;
    }

    public static OnboardingViewModel_Factory create(Provider storageProvider, Provider routerProvider) {
        return new OnboardingViewModel_Factory(storageProvider, routerProvider);
    }

    public static OnboardingViewModel newInstance(OnboardingStorage onboardingStorage, Router chainNavigator) {
        return new OnboardingViewModel(onboardingStorage, chainNavigator);
    }

    @Override // dagger.internal.Factory
    public OnboardingViewModel get() {
        return newInstance((OnboardingStorage) this.storageProvider.get(), (Router) this.routerProvider.get());
    }
}
