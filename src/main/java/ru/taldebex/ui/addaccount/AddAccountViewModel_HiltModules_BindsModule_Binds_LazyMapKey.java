package ru.taldebex.ui.addaccount;

/**
 * The string must equal the fully qualified class name, so moving or renaming the view model means
 * updating it.
 */
public final class AddAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name used as the key of the lazy view model map.
  public static String lazyClassKeyName = "ru.taldebex.ui.addaccount.AddAccountViewModel";
}
