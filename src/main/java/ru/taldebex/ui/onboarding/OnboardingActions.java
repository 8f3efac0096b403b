/*
 * Carries the one no-argument callback the onboarding screen runs to start, fixed when the object
 * is built.
 */
package ru.taldebex.ui.onboarding;

import kotlin.jvm.functions.Function0;

public final class OnboardingActions {
    public static final int $stable = 0;
    public final Function0 onStart;

    public OnboardingActions(Function0 onStart) {
        this.onStart = onStart;
    }

    public final Function0 getOnStart() {
        return this.onStart;
    }
}
