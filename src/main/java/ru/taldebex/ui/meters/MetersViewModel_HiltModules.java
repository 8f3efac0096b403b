/*
 * Holds two nested classes: BindsModule declares an abstract bind of MetersViewModel.Factory to
 * Object, and KeyModule.provide always returns true.
 */
package ru.taldebex.ui.meters;

public final class MetersViewModel_HiltModules {
  public abstract static class BindsModule {
    public abstract Object bind(MetersViewModel.Factory factory);
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
