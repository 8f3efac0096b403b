/*
 * Flow collector that nudges its SyncEngine: with kind 0 it treats each item as a Session and
 * calls wake for each non-null one; with any other kind it treats items as SocketEvent and wakes
 * only on ConnectedEvent.
 */
package app.attributes;

import app.session2.Session;
import app.socket.ConnectedEvent;
import app.socket.SocketEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SignalCollector implements FlowCollector {
    public final SyncEngine owner;
    public final int kind;

    public SignalCollector(SyncEngine syncEngine, int i) {
        this.kind = i;
        this.owner = syncEngine;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Null sessions are skipped without waking the engine.
                if (((Session) obj) != null) {
                    this.owner.wake();
                }
                return Unit.INSTANCE;
            default:
                if (((SocketEvent) obj) instanceof ConnectedEvent) {
                    this.owner.wake();
                }
                return Unit.INSTANCE;
        }
    }
}
