/*
 * ValueHolder variant carrying a deferred, which SyncManager.enqueue creates and then awaits.
 */
package app.chat.attach;

public final class DeferredHolder implements ValueHolder {
    public final zf.q deferred;

    public DeferredHolder(zf.q deferred) {
        this.deferred = deferred;
    }
}
