/*
 * A key module that returns true, and an abstract binding of PhoneInputViewModel.Factory as
 * Object.
 */
package ru.taldebex.ui.phoneinput;

public final class PhoneInputViewModel_HiltModules {
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    public abstract Object bind(PhoneInputViewModel.Factory factory);
  }
}
