/*
 * Two constant tag strings, NEXT and START, kept in one place so every user refers to the same
 * value.
 */
package ru.taldebex.ui.onboarding;

public final class OnboardingTestTags {
    public static final int $stable = 0;
    public static final OnboardingTestTags INSTANCE = new OnboardingTestTags();
    public static final String NEXT = "onboardingNext";
    public static final String START = "onboardingStart";
}
