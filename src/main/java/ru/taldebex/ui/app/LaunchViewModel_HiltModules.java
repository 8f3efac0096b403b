/*
 * Groups BindsModule, which declares LaunchViewModel as a ViewModel binding, and KeyModule, whose
 * provide always returns true.
 */
package ru.taldebex.ui.app;

import androidx.lifecycle.ViewModel;

public final class LaunchViewModel_HiltModules {
  public abstract static class BindsModule {
    public abstract ViewModel binds(LaunchViewModel vm);
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
