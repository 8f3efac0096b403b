/*
 * Groups string constants used as tags for main-screen elements, such as the account number,
 * balance, menu, profile, receipts and failure markers.
 */
package ru.taldebex.ui.main;

public final class MainTestTags {
    public static final String ACCOUNT_NUMBER = "accountNumber";
    public static final String BALANCE = "accountBalance";
    /**
     * The only instance. The class holds constants only, so this instance carries no state.
     */
    public static final MainTestTags INSTANCE = new MainTestTags();
    public static final String MENU = "mainMenu";
    public static final String MENU_SORT_ACCOUNTS = "menuSortAccounts";
    public static final String PROFILE = "profileButton";
    public static final String PROFILE_FAILED = "profileFailed";
    public static final String RECEIPTS = "receiptsCard";
    public static final String REFRESH_FAILED = "refreshFailed";
    public static final String SEND_COUNTERS = "sendCounters";
    public static final String SETTINGS = "settingsButton";
    public static final int $stable = 0;
}
