package app.session2;

public final class SequenceTracker {
    public volatile long lastSeq;
    public final hg.d_2 stateFlow = hg.e_2.a();

    public final hg.d_2 getStateFlow() {
        return this.stateFlow;
    }

    public final long getLastSeq() {
        return this.lastSeq;
    }

    /**
     * Exact comparison. Because lastSeq is volatile, a write from another thread becomes visible
     * here.
     */
    public final boolean matchesSeq(long seq) {
        return this.lastSeq == seq;
    }
}
