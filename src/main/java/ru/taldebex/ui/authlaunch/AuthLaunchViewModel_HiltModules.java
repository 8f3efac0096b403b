package ru.taldebex.ui.authlaunch;

import androidx.lifecycle.ViewModel;

/**
 * Binds AuthLaunchViewModel as ViewModel and adds its key-set entry.
 */
public final class AuthLaunchViewModel_HiltModules {
  public abstract static class BindsModule {
    public abstract ViewModel binds(AuthLaunchViewModel vm);
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
