/*
 * SyncResult for a stale session, tagged with an int code; equality and hash depend only on that
 * code, so new StaleSessionResult(401) equals any other instance built with 401.
 */
package app.attributes;

public final class StaleSessionResult implements SyncResult {
    public final int code;

    public StaleSessionResult(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StaleSessionResult)) {
            return false;
        }
        return this.code == ((StaleSessionResult) other).code;
    }

    public final int hashCode() {
        return this.code;
    }

    public final String toString() {
        return "StaleSession(code=" + this.code + ")";
    }
}
