/*
 * SyncResult for a rejection carrying an int code; equality and hash depend only on that code, so
 * two instances built with 403 compare equal and print as Rejected(code=403).
 */
package app.attributes;

public final class RejectedResult implements SyncResult {
    public final int code;

    public RejectedResult(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RejectedResult)) {
            return false;
        }
        return this.code == ((RejectedResult) other).code;
    }

    public final int hashCode() {
        return this.code;
    }

    public final String toString() {
        return "Rejected(code=" + this.code + ")";
    }
}
