/*
 * Implements three interfaces with no effect: markUrgent, cancel and schedule ignore their calls,
 * and getIndex answers -1 for every key. INSTANCE and FALLBACK are two distinct objects.
 */
package app.pager;

public final class NoOpHandle implements SendAckContinuation, KeyIndexMap, PrefetchScheduler {

    public static final NoOpHandle INSTANCE = new NoOpHandle();

    public static final NoOpHandle FALLBACK = new NoOpHandle();

    @Override
    public void markUrgent() {
    }

    @Override
    public int getIndex(Object obj) {
        return -1;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void schedule(PrefetchRequest request) {
    }
}
