/*
 * A chat list entry for a diagnostics request tied to a message id, holding its key, decision and
 * creation time. equals compares all four fields, hashCode combines the same four with the 31
 * multiplier, and toString lists them by name.
 */
package app.chat;



public final class DiagnosticsRequest implements ChatItem {

    public final long createdAt;

    public final DiagnosticDecision decision;
    public final String key;
    public final long messageId;

    /**
     * The second argument is the message id and the fourth the creation time; both are longs, so
     * the compiler cannot catch a swap.
     */
    public DiagnosticsRequest(String str, long j, DiagnosticDecision diagnosticDecision, long j2) {
        this.key = str;
        this.messageId = j;
        this.decision = diagnosticDecision;
        this.createdAt = j2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DiagnosticsRequest) {
                DiagnosticsRequest other = (DiagnosticsRequest) o;
                if (this.key.equals(other.key) && this.messageId == other.messageId && this.decision == other.decision && this.createdAt == other.createdAt) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.key.hashCode();
        long j = this.messageId;
        // Each long is folded to int by XOR of its halves before mixing, and the last field is
        // added without a further multiply, so createdAt 5 adds exactly 5.
        int i = ((((iHashCode * 31) + ((int) (j ^ (j >>> 32)))) * 31) + this.decision.hashCode()) * 31;
        long j2 = this.createdAt;
        return (int) (j2 ^ (j2 >>> 32)) + i;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DiagnosticsRequest(key=");
        builder.append(this.key).append(", messageId=").append(this.messageId).append(", decision=").append(this.decision).append(", createdAt=");
        return builder.append(this.createdAt).append(")").toString();
    }
}
