/*
 * BindsModule declares an abstract binding of TalraNexViewModel to ViewModel, and
 * KeyModule.provide always returns true; neither nested class holds state.
 */
package ru.taldebex.ui.talranex;

import androidx.lifecycle.ViewModel;

public final class TalraNexViewModel_HiltModules {
  public abstract static class BindsModule {
    public abstract ViewModel binds(TalraNexViewModel viewModel);
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
