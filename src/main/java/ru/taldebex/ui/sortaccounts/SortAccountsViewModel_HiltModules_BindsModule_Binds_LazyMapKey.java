/*
 * Holds the view model's fully qualified class name, used as a lazy map key.
 */
package ru.taldebex.ui.sortaccounts;

public final class SortAccountsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "ru.taldebex.ui.sortaccounts.SortAccountsViewModel";
}
