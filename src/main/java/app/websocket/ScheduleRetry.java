/*
 * Effect asking for a retry after delayMs. SocketMachine.retryTransition builds it together with a
 * WaitingToRetry that has the same attempt and delay. The constructor order is delay first, then
 * attempt.
 */
package app.websocket;

public final class ScheduleRetry implements SocketEffect {
    public final int attempt;
    public final long delayMs;

    public ScheduleRetry(long delay, int attempt) {
        this.attempt = attempt;
        this.delayMs = delay;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScheduleRetry)) {
            return false;
        } else {
            ScheduleRetry retry = (ScheduleRetry)other;
            if (this.attempt != retry.attempt) {
                return false;
            } else {
                return this.delayMs == retry.delayMs;
            }
        }
    }

    public int hashCode() {
        int attempt = this.attempt;
        long delay = this.delayMs;
        // For example, attempt 3 with delay 2000 hashes to 3*31 + 2000 = 2093; a delay above 32
        // bits also mixes its high half in.
        return attempt * 31 + (int)(delay ^ delay >>> 32);
    }

    public String toString() {
        return "ScheduleRetry(attempt=" + this.attempt + ", delayMs=" + this.delayMs + ")";
    }
}
