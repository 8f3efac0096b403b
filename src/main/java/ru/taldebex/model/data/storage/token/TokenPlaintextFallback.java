/*
 * Checked exception that wraps the cause behind token encryption being unavailable;
 * plaintextFallback records it as a non-fatal report.
 */
package ru.taldebex.model.data.storage.token;

public final class TokenPlaintextFallback extends Exception {
    public static final int $stable = 8;

    public TokenPlaintextFallback(Throwable cause) {
        super("\u0428\u0438\u0444\u0440\u043e\u0432\u0430\u043d\u0438\u0435 \u0442\u043e\u043a\u0435\u043d\u043e\u0432 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u043d\u043e, \u0437\u0430\u043f\u0438\u0441\u044c \u0432 \u043e\u0442\u043a\u0440\u044b\u0442\u043e\u043c \u0432\u0438\u0434\u0435", (Throwable) cause);
    }
}
