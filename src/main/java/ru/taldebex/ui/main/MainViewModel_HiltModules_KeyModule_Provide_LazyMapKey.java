/*
 * Holds the same MainViewModel class name string as the binds key holder.
 */
package ru.taldebex.ui.main;

public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "ru.taldebex.ui.main.MainViewModel";
}
