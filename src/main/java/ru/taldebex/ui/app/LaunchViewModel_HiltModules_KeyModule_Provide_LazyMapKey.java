package ru.taldebex.ui.app;

/**
 * This key-set name must match LaunchViewModel's fully qualified class name and the binds key.
 */
public final class LaunchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name used as the key of the lazy view model key set.
  public static String lazyClassKeyName = "ru.taldebex.ui.app.LaunchViewModel";
}
