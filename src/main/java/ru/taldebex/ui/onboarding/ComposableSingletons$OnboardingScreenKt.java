/*
 * Holds one shared ComposableLambda for the onboarding screen, built once at class load around a
 * ComposePreviews instance, and hands that same object out through its single getter.
 */
package ru.taldebex.ui.onboarding;

import app.actions.ComposePreviews;

import compose.ComposableLambda;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$OnboardingScreenKt {
    public static final ComposableSingletons$OnboardingScreenKt INSTANCE = new ComposableSingletons$OnboardingScreenKt();
    public static final ComposableLambda onboardingScreenLambda = new ComposableLambda(689328224, new ComposePreviews(25), false);

    public final Function2 getLambda$689328224$app_release() {
        return onboardingScreenLambda;
    }
}
