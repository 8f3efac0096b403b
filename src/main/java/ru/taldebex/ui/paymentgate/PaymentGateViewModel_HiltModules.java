/*
 * A key module that returns true, and an abstract binding of PaymentGateViewModel.Factory as
 * Object.
 */
package ru.taldebex.ui.paymentgate;

public final class PaymentGateViewModel_HiltModules {
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    public abstract Object bind(PaymentGateViewModel.Factory factory);
  }
}
