package app.chat;

import app.echo.SendResult;
/**
 * Send outcome carrying an int message. Equality and hash use that value alone.
 */
public final class FailedResult implements SendResult {

    public final int message;

    public FailedResult(int message) {
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedResult)) {
            return false;
        }
        FailedResult other = (FailedResult) obj;
        return this.message == other.message;
    }

    /**
     * The hash is the message value itself, which matches equals.
     */
    public final int hashCode() {
        return this.message;
    }

    public final String toString() {
        return "Failed(message=" + this.message + ")";
    }
}
