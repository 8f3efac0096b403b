/*
 * Stores PasswordViewModel's fully qualified class name as a plain, non-final string.
 */
package ru.taldebex.ui.password;

public final class PasswordViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
    public static String lazyClassKeyName = "ru.taldebex.ui.password.PasswordViewModel";
}
