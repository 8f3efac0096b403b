/*
 * Declares the binding module for PaymentViewModel.Factory and a key module whose provide always
 * returns true.
 */
package ru.taldebex.ui.payment;

public final class PaymentViewModel_HiltModules {
  public abstract static class BindsModule {
    public abstract Object bind(PaymentViewModel.Factory f);
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
