/*
 * Stores MetersViewModel's fully qualified name as a plain string key.
 */
package ru.taldebex.ui.meters;

public final class MetersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ru.taldebex.ui.meters.MetersViewModel";
}
