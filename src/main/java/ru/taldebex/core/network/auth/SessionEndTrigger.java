package ru.taldebex.core.network.auth;

import ze.a_2;
import ze.b_2;

/**
 * Причина завершения сессии.
 */
public enum SessionEndTrigger {
    REFRESH_REJECTED,
    TOKEN_KEY_LOST;

    /**
     * Built once from values() and shared by every getEntries() call.
     */
    private static final a_2 $ENTRIES = new b_2(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
