/*
 * Four fixed string tags for the receipts screen (back, latest, past and past list), reachable
 * through one shared INSTANCE; any lookup by tag depends on these exact values.
 */
package ru.taldebex.ui.main;

public final class ReceiptsTestTags {
    public static final int $stable = 0;
    public static final ReceiptsTestTags INSTANCE = new ReceiptsTestTags();

    public static final String BACK = "receiptsBack";
    public static final String LATEST = "receiptsLatest";
    public static final String PAST = "receiptsPast";
    public static final String PAST_LIST = "receiptsPastList";
}
