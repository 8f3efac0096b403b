/*
 * Declares the single vibrate action that VibrateUseCase calls through.
 */
package ru.taldebex.core.domain.device;

public interface HapticFeedback {
    void vibrate();
}
