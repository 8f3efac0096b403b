package app.retry;

import app.timing.EchoKind;

public final class BackoffPolicy {

    public Object config;
    public int failureCount = 0;
    public long nextAttemptTime = 0;

    public BackoffPolicy(int either, EchoKind config, long first) {
        this.failureCount = either;
        this.config = config;
        this.nextAttemptTime = first;
    }

    /**
     * Computes the backoff time based on the failure count and the server response code. Uses
     * exponential backoff with jitter, capped at 30 minutes.
     *
     * @param responseCode The server response code
     */
    public synchronized long computeBackoff(int responseCode) {
        // Only proceed if the response code indicates a transient server issue or rate limiting
        boolean isTransientOrRateLimit =
                (responseCode == 429) || (responseCode >= 500 && responseCode < 600);

        if (!isTransientOrRateLimit) {
            // Not a retry-able error (either 2xx, 401, 404, or other 4xx),
            // set a long back-off time to prevent immediate re-attempts.
            return 24L * 60L * 60L * 1000L; // 24 hours
        }

        // Exponential backoff with jitter
        double baseDelay = Math.pow(2.0, failureCount);

        // Fails fast if the config is missing or of the wrong type
        ((EchoKind) config).getClass();
        long jitter = (long) (Math.random() * 1000.0);

        long maxBackoff = 30L * 60L * 1000L; // 30 minutes
        // Values are milliseconds. At failureCount 3 the base is 8 ms, giving 8 to 1007 ms. The
        // 30-minute cap of 1,800,000 ms only takes effect from failureCount 21, where the base is
        // 2,097,152 ms.
        return (long) Math.min(baseDelay + jitter, maxBackoff);
    }

    public synchronized boolean isRetryAllowed() {
        // A zero count allows a retry even while nextAttemptTime still lies ahead, because reset()
        // clears only the count.
        if (failureCount == 0) {
            return true;
        }
        // Fails fast if the config has no clock
        ((EchoKind) config).clock.getClass();
        return System.currentTimeMillis() > nextAttemptTime;
    }

    /** Reset the backoff policy. */
    public synchronized void reset() {
        failureCount = 0;
    }

    public synchronized void recordResponseCode(int responseCode) {
        if ((responseCode >= 200 && responseCode < 300) || responseCode == 401 || responseCode == 404) {
            reset();
        } else {
            // The count goes up before the delay is computed, so the first failure starts from a 2
            // ms base.
            failureCount += 1;
            long backoffMillis = computeBackoff(responseCode);
            // Fails fast if the config has no clock
            ((EchoKind) config).clock.getClass();
            nextAttemptTime = System.currentTimeMillis() + backoffMillis;
        }
    }

    public BackoffPolicy() {}
}
