/*
 * Exposes KeyModule.provide as a Factory of Boolean through one shared instance. create returns
 * the holder's instance, which class initialization creates on first access, and get boxes the
 * constant true result on every call.
 */
package ru.taldebex.ui.onboarding;

import dagger.internal.Factory;

public final class OnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static OnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return OnboardingViewModel_HiltModules.KeyModule.provide();
    }

    @Override // dagger.internal.Factory
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    private static final class InstanceHolder {
        static final OnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
