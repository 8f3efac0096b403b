/*
 * Side-effect type of SortAccountsViewModel. It declares no members.
 */
package ru.taldebex.ui.sortaccounts;

public interface SortAccountsSideEffect {
}
