package ru.taldebex.ui.addaccount;

/**
 * The string must equal the fully qualified name of AddAccountViewModel and must stay in step with
 * the binds key.
 */
public final class AddAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name used as the key of the lazy view model key set.
  public static String lazyClassKeyName = "ru.taldebex.ui.addaccount.AddAccountViewModel";
}
