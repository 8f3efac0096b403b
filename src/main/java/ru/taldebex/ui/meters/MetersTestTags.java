/*
 * Five fixed string tags for the meters screen (title, send readings, retry, apply reading and
 * missed counter); lookups by tag rely on these exact strings.
 */
package ru.taldebex.ui.meters;

public final class MetersTestTags {
    public static final int $stable = 0;
    public static final MetersTestTags INSTANCE = new MetersTestTags();
    public static final String TITLE = "metersTitle";
    public static final String SEND = "sendReadings";
    public static final String RETRY = "metersRetry";
    public static final String APPLY = "applyReading";
    public static final String MISS_COUNTER = "missCounter";
}
