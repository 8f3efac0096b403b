/*
 * Reports each of the three token-store failures to CrashReporter as a non-fatal. Each one wraps
 * its cause in its own exception type. Nothing is rethrown, so callers carry on after reporting.
 */
package ru.taldebex.model.data.storage.token;

import ru.taldebex.core.crashreporting.CrashReporter;

public final class CrashlyticsTokenStoreReporter implements TokenStoreReporter {
    public static final int $stable = 8;
    public final CrashReporter reporter;

    public CrashlyticsTokenStoreReporter(CrashReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void keyLost(Throwable cause) {
        this.reporter.recordNonFatal(new TokenKeyLost(cause));
    }

    @Override
    public void loadFailed(Throwable cause) {
        this.reporter.recordNonFatal(new TokenStoreLoadFailed(cause));
    }

    @Override
    public void plaintextFallback(Throwable cause) {
        this.reporter.recordNonFatal(new TokenPlaintextFallback(cause));
    }
}
