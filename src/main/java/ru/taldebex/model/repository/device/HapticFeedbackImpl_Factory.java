package ru.taldebex.model.repository.device;

import android.os.Vibrator;

import app.inject.InstanceProvider;

/**
 * Provider for HapticFeedbackImpl. get() returns a new instance on every call and asks
 * vibratorProvider again each time.
 */
public final class HapticFeedbackImpl_Factory implements InstanceProvider {
  public final InstanceProvider vibratorProvider;

  public HapticFeedbackImpl_Factory(InstanceProvider vibratorProvider) {
    this.vibratorProvider = vibratorProvider;
  }

  @Override
  public HapticFeedbackImpl get() {
    return newInstance((Vibrator) vibratorProvider.get());
  }

  public static HapticFeedbackImpl_Factory create(InstanceProvider vibratorProvider) {
    return new HapticFeedbackImpl_Factory(vibratorProvider);
  }

  public static HapticFeedbackImpl newInstance(Vibrator vibrator) {
    return new HapticFeedbackImpl(vibrator);
  }
}
