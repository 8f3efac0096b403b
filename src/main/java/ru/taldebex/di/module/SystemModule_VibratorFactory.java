/*
 * Dagger factory that builds a Vibrator through the SystemModule singleton, from a Context taken
 * from an injected provider.
 */
package ru.taldebex.di.module;

import android.content.Context;
import android.os.Vibrator;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class SystemModule_VibratorFactory implements Provider {
  public final Provider contextProvider;

  public SystemModule_VibratorFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static SystemModule_VibratorFactory create(Provider contextProvider) {
    return new SystemModule_VibratorFactory(contextProvider);
  }

  public static Vibrator vibrator(Context context) {
    Vibrator vibrator = SystemModule.INSTANCE.vibrator(context);
    Preconditions.checkNotNullFromProvides(vibrator);
    return vibrator;
  }

  @Override
  public Vibrator get() {
    // The context provider is queried on every call, so each get asks the module again rather than
    // reusing an earlier Vibrator.
    return vibrator((Context) contextProvider.get());
  }
}
