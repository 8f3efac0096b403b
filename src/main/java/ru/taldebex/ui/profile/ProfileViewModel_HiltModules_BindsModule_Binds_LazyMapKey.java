/*
 * Holds the fully qualified ProfileViewModel class name as a string key for the binds module.
 */
package ru.taldebex.ui.profile;

public final class ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "ru.taldebex.ui.profile.ProfileViewModel";
}
