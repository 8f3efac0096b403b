package ru.taldebex.ui.onboarding

import collections.PageList

/**
 * Pages default to the shared onboardingPages list, so no-argument construction works.
 */
data class OnboardingUiState(
    val pages: PageList<OnboardingPage> = onboardingPages,
)
