/*
 * Holds the list of pages shown on the onboarding screen, defaulting to the shared onboardingPages
 * list.
 */
package ru.taldebex.ui.onboarding

import kotlinx.collections.immutable.ImmutableList

data class OnboardingUiState(
    val pages: ImmutableList<OnboardingPage> = OnboardingUiStateKt.onboardingPages,
)
