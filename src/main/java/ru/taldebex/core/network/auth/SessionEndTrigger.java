/*
 * Two constants, consumed by AuthFailureNotifier.onSessionTerminated.
 */
package ru.taldebex.core.network.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Причина завершения сессии.
 */
public enum SessionEndTrigger {
    REFRESH_REJECTED,
    TOKEN_KEY_LOST;

    /**
     * Built once from values(), so getEntries returns the same list on every call without values()
     * cloning the array.
     */
    private static final EnumEntries<SessionEndTrigger> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SessionEndTrigger> getEntries() {
        return $ENTRIES;
    }
}
