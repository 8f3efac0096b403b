package app.chat;

import app.echo.SendResult;
import java.util.ArrayList;

/**
 * Send outcome listing the echo ids it queued. Equality, hash and text all follow the list
 * contents.
 */
public final class QueuedResult implements SendResult {

    public final ArrayList echoIds;

    public QueuedResult(ArrayList echoIds) {
        this.echoIds = echoIds;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueuedResult)) {
            return false;
        }
        QueuedResult other = (QueuedResult) obj;
        return this.echoIds.equals(other.echoIds);
    }

    public final int hashCode() {
        return this.echoIds.hashCode();
    }

    public final String toString() {
        return "Queued(echoIds=" + this.echoIds + ")";
    }
}
