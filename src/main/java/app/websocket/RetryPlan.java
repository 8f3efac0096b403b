/*
 * Value pairing a retry attempt number with a delay in milliseconds. SocketMachine.retryTransition
 * reads one to build the WaitingToRetry state and the ScheduleRetry effect. The constructor takes
 * the delay first and the attempt second.
 */
package app.websocket;

public final class RetryPlan {
    public final int attempt;
    public final long delayMs;

    public RetryPlan(long delay, int attempt) {
        this.attempt = attempt;
        this.delayMs = delay;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RetryPlan)) {
            return false;
        } else {
            RetryPlan plan = (RetryPlan)other;
            if (this.attempt != plan.attempt) {
                return false;
            } else {
                return this.delayMs == plan.delayMs;
            }
        }
    }

    public int hashCode() {
        int attempt = this.attempt;
        long delay = this.delayMs;
        // For example, attempt 2 with delay 500 hashes to 2*31 + 500 = 562, with the long delay
        // folded as in Long.hashCode.
        return attempt * 31 + (int)(delay ^ delay >>> 32);
    }

    public String toString() {
        return "RetryPlan(attempt=" + this.attempt + ", delayMs=" + this.delayMs + ")";
    }
}
