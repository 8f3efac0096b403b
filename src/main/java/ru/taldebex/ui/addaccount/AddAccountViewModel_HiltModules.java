/*
 * Groups BindsModule, which declares AddAccountViewModel as a ViewModel binding, and KeyModule,
 * whose provide returns true unconditionally.
 */
package ru.taldebex.ui.addaccount;

import androidx.lifecycle.ViewModel;

public final class AddAccountViewModel_HiltModules {
  public abstract static class BindsModule {
    public abstract ViewModel binds(AddAccountViewModel vm);
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
