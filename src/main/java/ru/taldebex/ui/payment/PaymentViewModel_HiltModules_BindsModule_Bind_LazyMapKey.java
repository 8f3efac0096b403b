package ru.taldebex.ui.payment;

/**
 * Полное имя класса ViewModel — ключ в карте ViewModel Hilt.
 */
public final class PaymentViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  /**
   * Must stay equal to the ViewModel's fully qualified class name after any rename.
   */
  public static String lazyClassKeyName = "ru.taldebex.ui.payment.PaymentViewModel";
}
