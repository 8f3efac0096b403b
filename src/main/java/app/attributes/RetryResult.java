/*
 * SyncResult asking for a retry; equality and hash follow the reason text alone.
 */
package app.attributes;

public final class RetryResult implements SyncResult {
    public final String reason;

    public RetryResult(String str) {
        this.reason = str;
    }

    public final String getReason() {
        return this.reason;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RetryResult)) {
            return false;
        }
        // A non-null reason is assumed here and in hashCode; a null reason would throw
        // NullPointerException from either method.
        return this.reason.equals(((RetryResult) other).reason);
    }

    public final int hashCode() {
        return this.reason.hashCode();
    }

    public final String toString() {
        return "Retry(reason=" + this.reason + ")";
    }
}
