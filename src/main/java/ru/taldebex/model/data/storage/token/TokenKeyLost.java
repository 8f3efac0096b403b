/*
 * Checked exception that wraps the cause of a lost token key; keyLost records it as a non-fatal.
 */
package ru.taldebex.model.data.storage.token;

public final class TokenKeyLost extends Exception {
    public static final int $stable = 8;

    public TokenKeyLost(Throwable cause) {
        super("\u041a\u043b\u044e\u0447 \u0442\u043e\u043a\u0435\u043d\u043e\u0432 \u043f\u043e\u0442\u0435\u0440\u044f\u043d, \u0441\u0435\u0441\u0441\u0438\u044f \u0443\u0434\u0430\u043b\u0435\u043d\u0430", (Throwable) cause);
    }
}
