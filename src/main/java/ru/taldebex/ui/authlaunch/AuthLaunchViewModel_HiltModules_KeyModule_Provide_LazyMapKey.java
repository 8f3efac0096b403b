package ru.taldebex.ui.authlaunch;

/**
 * The string must equal the fully qualified name of AuthLaunchViewModel.
 */
public final class AuthLaunchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ru.taldebex.ui.authlaunch.AuthLaunchViewModel";
}
