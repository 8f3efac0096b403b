package ru.taldebex.ui.onboarding;

import di.Provider;

import routing.ChainNavigator;

import ru.taldebex.model.data.storage.OnboardingStorage;

/**
 * Builds a new OnboardingViewModel on every get(), resolving both providers each time.
 */
public final class OnboardingViewModel_Factory implements Provider {
    public final Provider routerProvider;
    public final Provider storageProvider;

    /**
     * Argument order is storage first, router second; create() and newInstance() follow the same
     * order.
     */
    public OnboardingViewModel_Factory(Provider storageProvider, Provider routerProvider) {
        this.storageProvider = storageProvider;
        this.routerProvider = routerProvider;
    }

    public static OnboardingViewModel_Factory create(Provider storageProvider, Provider routerProvider) {
        return new OnboardingViewModel_Factory(storageProvider, routerProvider);
    }

    public static OnboardingViewModel newInstance(OnboardingStorage onboardingStorage, ChainNavigator chainNavigator) {
        return new OnboardingViewModel(onboardingStorage, chainNavigator);
    }

    @Override // di.Provider
    public OnboardingViewModel get() {
        // The casts are unchecked; a provider wired to the wrong type fails here with
        // ClassCastException.
        return newInstance((OnboardingStorage) this.storageProvider.get(), (ChainNavigator) this.routerProvider.get());
    }
}
