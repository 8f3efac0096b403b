package ru.taldebex.ui.onboarding

/**
 * The base OnboardingFragment extends: its generated Hilt base (over BaseComposeFragment), which
 * the Hilt Gradle plugin would otherwise put in place of the declared superclass. Injection then
 * runs on attach as in the other screens.
 */
typealias ComposeFragment = Hilt_OnboardingFragment
