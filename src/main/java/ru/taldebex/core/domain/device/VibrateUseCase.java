/*
 * Triggers one vibration per invoke call by calling vibrate on the injected HapticFeedback, with
 * no result and no checks.
 */
package ru.taldebex.core.domain.device;

public final class VibrateUseCase {
    public final HapticFeedback feedback;

    public VibrateUseCase(HapticFeedback feedback) {
        this.feedback = feedback;
    }

    public final void invoke() {
        this.feedback.vibrate();
    }
}
