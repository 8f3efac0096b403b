/*
 * Callbacks for reporting token key loss, load failure and plaintext fallback.
 */
package ru.taldebex.model.data.storage.token;

public interface TokenStoreReporter {
    void keyLost(Throwable cause);

    void loadFailed(Throwable cause);

    void plaintextFallback(Throwable cause);
}
