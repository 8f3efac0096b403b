/*
 * Dagger factory for HapticFeedbackImpl. get() pulls a Vibrator from the stored provider on every
 * call and hands it to newInstance, so each call returns a new instance. create is the static way
 * to build the factory.
 */
package ru.taldebex.model.repository.device;

import android.os.Vibrator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HapticFeedbackImpl_Factory implements Factory {
  public final Provider vibratorProvider;

  public HapticFeedbackImpl_Factory(Provider vibratorProvider) {
    this.vibratorProvider = vibratorProvider;
  }

  @Override
  public HapticFeedbackImpl get() {
    return newInstance((Vibrator) vibratorProvider.get());
  }

  public static HapticFeedbackImpl_Factory create(Provider vibratorProvider) {
    return new HapticFeedbackImpl_Factory(vibratorProvider);
  }

  public static HapticFeedbackImpl newInstance(Vibrator vibrator) {
    return new HapticFeedbackImpl(vibrator);
  }
}
