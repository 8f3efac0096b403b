/*
 * Contract that injects a SortAccountsFragment. Hilt_SortAccountsFragment.inject uses it.
 */
package ru.taldebex.ui.sortaccounts;

public interface SortAccountsFragment_GeneratedInjector {
    void injectSortAccountsFragment(SortAccountsFragment sortAccountsFragment);
}
