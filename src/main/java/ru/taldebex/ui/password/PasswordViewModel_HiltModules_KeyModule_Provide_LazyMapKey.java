package ru.taldebex.ui.password;

/**
 * Полное имя класса ViewModel — ключ в карте ViewModel Hilt.
 */
public final class PasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay equal to the ViewModel's fully qualified class name after any rename.
   */
  public static String lazyClassKeyName = "ru.taldebex.ui.password.PasswordViewModel";
}
