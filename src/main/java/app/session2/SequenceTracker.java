/*
 * Holds the last seen sequence number in a volatile field, readable from any thread without
 * locking, plus a shared flow with no replay and no extra buffer.
 */
package app.session2;

public final class SequenceTracker {
    public volatile long lastSeq;
    /**
     * With replay and extra capacity both 0 and SUSPEND, emit waits until every subscriber takes
     * each value, and values emitted while there are no subscribers are lost.
     */
    public final kotlinx.coroutines.flow.MutableSharedFlow stateFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    public final kotlinx.coroutines.flow.MutableSharedFlow getStateFlow() {
        return this.stateFlow;
    }

    public final long getLastSeq() {
        return this.lastSeq;
    }

    public final boolean matchesSeq(long seq) {
        // Only an exact match counts.
        return this.lastSeq == seq;
    }
}
