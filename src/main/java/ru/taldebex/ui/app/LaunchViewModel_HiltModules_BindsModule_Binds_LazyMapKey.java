package ru.taldebex.ui.app;

/**
 * The string must equal the fully qualified name of LaunchViewModel.
 */
public final class LaunchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name used as the key of the lazy view model map.
  public static String lazyClassKeyName = "ru.taldebex.ui.app.LaunchViewModel";
}
