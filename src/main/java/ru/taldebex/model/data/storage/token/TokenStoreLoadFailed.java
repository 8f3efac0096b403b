/*
 * Checked exception that wraps the cause of a failed token load; loadFailed records it as a
 * non-fatal.
 */
package ru.taldebex.model.data.storage.token;

public final class TokenStoreLoadFailed extends Exception {
    public static final int $stable = 8;

    public TokenStoreLoadFailed(Throwable cause) {
        super("\u0422\u043e\u043a\u0435\u043d\u044b \u043d\u0435 \u043f\u0440\u043e\u0447\u0438\u0442\u0430\u043d\u044b: \u0432\u0440\u0435\u043c\u0435\u043d\u043d\u044b\u0439 \u0441\u0431\u043e\u0439 Keystore", (Throwable) cause);
    }
}
