/*
 * Holds the same class-name key string for the KeyModule provide entry.
 */
package ru.taldebex.ui.sortaccounts;

public final class SortAccountsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "ru.taldebex.ui.sortaccounts.SortAccountsViewModel";
}
