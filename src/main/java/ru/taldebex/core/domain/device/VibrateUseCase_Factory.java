/*
 * Builds VibrateUseCase objects for Dagger. The create method stores a HapticFeedback Provider,
 * and each get call pulls a HapticFeedback from it and passes that to newInstance, so each call
 * returns a new use case.
 */
package ru.taldebex.core.domain.device;

import dagger.internal.Provider;

public final class VibrateUseCase_Factory implements Provider {
    public final Provider feedbackProvider;

    public VibrateUseCase_Factory(Provider feedbackProvider) {
        this.feedbackProvider = feedbackProvider;
    }

    public static VibrateUseCase_Factory create(Provider feedbackProvider) {
        return new VibrateUseCase_Factory(feedbackProvider);
    }

    @Override
    public VibrateUseCase get() {
        // The cast is needed because the Provider is untyped; a wrongly bound Provider fails here.
        return newInstance((HapticFeedback) this.feedbackProvider.get());
    }

    public static VibrateUseCase newInstance(HapticFeedback hapticFeedback) {
        return new VibrateUseCase(hapticFeedback);
    }
}
