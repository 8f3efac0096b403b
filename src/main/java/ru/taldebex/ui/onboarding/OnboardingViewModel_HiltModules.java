/*
 * Pairs a binding of OnboardingViewModel as a ViewModel with a key module whose provide method
 * always returns true.
 */
package ru.taldebex.ui.onboarding;

import androidx.lifecycle.ViewModel;

public final class OnboardingViewModel_HiltModules {
    public abstract static class BindsModule {
        public abstract ViewModel binds(OnboardingViewModel onboardingViewModel);
    }

    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }
    }
}
