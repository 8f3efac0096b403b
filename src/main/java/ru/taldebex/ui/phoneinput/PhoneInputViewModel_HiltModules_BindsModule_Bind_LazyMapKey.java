/*
 * Holds PhoneInputViewModel's fully qualified class name as a lazy map key.
 */
package ru.taldebex.ui.phoneinput;

public final class PhoneInputViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "ru.taldebex.ui.phoneinput.PhoneInputViewModel";
}
