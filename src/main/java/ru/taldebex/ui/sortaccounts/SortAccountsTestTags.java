/*
 * Holds the tag strings for the apply control and each account row, shared through the INSTANCE
 * singleton.
 */
package ru.taldebex.ui.sortaccounts;

/** UI-test hooks for the SortAccounts screen. */
public final class SortAccountsTestTags {

    public static final int $stable = 0;

    public static final String APPLY = "sortApply";

    public static final String ROW = "sortAccountRow";

    public static final SortAccountsTestTags INSTANCE = new SortAccountsTestTags();
}
