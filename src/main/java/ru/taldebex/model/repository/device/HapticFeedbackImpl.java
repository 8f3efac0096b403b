/*
 * Gives haptic feedback as one fixed short vibration: each vibrate() call passes
 * VIBRATION_DURATION_MS to the injected Vibrator.
 */
package ru.taldebex.model.repository.device;

import android.os.Vibrator;

import ru.taldebex.core.domain.device.HapticFeedback;

public final class HapticFeedbackImpl implements HapticFeedback {
    
    public final Vibrator vibrator;
    
    public HapticFeedbackImpl(final Vibrator vibrator) {
        this.vibrator = vibrator;
    }
    
    @Override
    public void vibrate() {
        vibrator.vibrate(VIBRATION_DURATION_MS);
    }
    
    /**
     * The value is in milliseconds, the unit that Vibrator.vibrate(long) takes.
     */
    public static final long VIBRATION_DURATION_MS = 30L;
}
