/*
 * Dagger Boolean factory for KeyModule: get() and the static provide() both delegate to
 * KeyModule.provide(). create() returns one shared instance.
 */
package ru.taldebex.ui.authlaunch;

import dagger.internal.Factory;

/**
 * Exposes KeyModule.provide() as a Boolean provider; it always yields true.
 */
public final class AuthLaunchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AuthLaunchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AuthLaunchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded on first use of create(), so the shared instance is built lazily
   * without locking.
   */
  private static final class InstanceHolder {
    static final AuthLaunchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthLaunchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
