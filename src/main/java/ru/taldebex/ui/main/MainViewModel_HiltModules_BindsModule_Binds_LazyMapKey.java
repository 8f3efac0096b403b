/*
 * Holds the fully qualified MainViewModel class name as a string key.
 */
package ru.taldebex.ui.main;

public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "ru.taldebex.ui.main.MainViewModel";
}
