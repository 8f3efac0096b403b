package ru.taldebex.ui.onboarding;

public final class OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * Plain text, so renaming or moving OnboardingViewModel leaves this name stale.
     */
    public static String lazyClassKeyName = "ru.taldebex.ui.onboarding.OnboardingViewModel";
}
