/*
 * Declares the single method through which the component injects an OnboardingFragment.
 */
package ru.taldebex.ui.onboarding;

public interface OnboardingFragment_GeneratedInjector {
    void injectOnboardingFragment(OnboardingFragment onboardingFragment);
}
