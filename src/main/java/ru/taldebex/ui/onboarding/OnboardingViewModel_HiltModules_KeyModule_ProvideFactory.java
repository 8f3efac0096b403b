package ru.taldebex.ui.onboarding;

import di.Provider;

import holders.KeyModuleFactoryHolder;

public final class OnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    /**
     * Returns the shared holder instance rather than a new factory.
     */
    public static OnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return KeyModuleFactoryHolder.INSTANCE;
    }

    public static boolean provide() {
        return OnboardingViewModel_HiltModules.KeyModule.provide();
    }

    @Override // di.Provider
    public Boolean get() {
        // Boxes the constant true from KeyModule.provide.
        return Boolean.valueOf(provide());
    }
}
