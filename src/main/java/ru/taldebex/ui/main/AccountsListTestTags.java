/*
 * Holds fixed tag strings for the accounts list button, sheet and rows; row builds a per-index
 * tag, e.g. row(3) gives "accountsListRow_3".
 */
package ru.taldebex.ui.main;

public final class AccountsListTestTags {

    public static final int $stable = 0;
    public static final String BUTTON = "accountsListButton";
    public static final AccountsListTestTags INSTANCE = new AccountsListTestTags();
    public static final String SHEET = "accountsListSheet";

    public final String row(int i) {
        return "accountsListRow_" + i;
    }
}
