/*
 * Holds the same fully qualified ViewModel class name, as the key module's lazy key.
 */
package ru.taldebex.ui.phoneinput;

public final class PhoneInputViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ru.taldebex.ui.phoneinput.PhoneInputViewModel";
}
