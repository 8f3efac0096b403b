/*
 * State while a retry is pending, holding the attempt and delay that retryTransition copies from a
 * RetryPlan. Two states are equal only when both fields match, so the same attempt with a
 * different delay counts as a different state.
 */
package app.websocket;

public final class WaitingToRetry implements SocketState {
    public final int attempt;
    public final long delayMs;

    public WaitingToRetry(long delay, int attempt) {
        this.attempt = attempt;
        this.delayMs = delay;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WaitingToRetry)) {
            return false;
        } else {
            WaitingToRetry waiting = (WaitingToRetry)other;
            if (this.attempt != waiting.attempt) {
                return false;
            } else {
                return this.delayMs == waiting.delayMs;
            }
        }
    }

    public int hashCode() {
        int attempt = this.attempt;
        long delay = this.delayMs;
        // For example, attempt 1 with delay 1000 hashes to 31 + 1000 = 1031. RetryPlan and
        // ScheduleRetry use the same formula, so matching values hash alike.
        return attempt * 31 + (int)(delay ^ delay >>> 32);
    }

    public String toString() {
        return "WaitingToRetry(attempt=" + this.attempt + ", delayMs=" + this.delayMs + ")";
    }
}
