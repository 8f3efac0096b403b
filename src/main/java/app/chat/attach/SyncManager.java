/*
 * Holds sync state shared between coroutines: an events field built at construction and a
 * concurrent map of pending messages. The constructor starts two tasks bound to this manager in
 * the given scope. enqueue posts a DeferredHolder to events and waits for it. drainPending moves
 * each pending entry that is still present into a new map.
 */
package app.chat.attach;

import app.actions.AppSuspendTask;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.tasks.SessionCoroutine;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class SyncManager {

    public final ServiceProvider client;
    public final bg.e_2 events;
    public final ConcurrentHashMap pendingMessages;

    public SyncManager(eg.d_2 scope, ServiceProvider serviceProvider) {
        this.client = serviceProvider;
        this.events = za.b_2.a(Integer.MAX_VALUE, 6, null);
        this.pendingMessages = new ConcurrentHashMap();
        cg.y0_2.t(
                new cg.k_2(new SessionCoroutine(14, this, null)),
                scope,
                cg.b1_2.b,
                te.s_2.t);

        zf.b0_2.u(scope, null, null, new AppSuspendTask(20, this, null), 3);
    }

    // Sends a holder with a fresh deferred and waits on it, unless the send was refused.
    public final Object enqueue(SuspendLambda suspendLambda) {
        zf.q deferred = zf.b0_2.a();
        DeferredHolder holder = new DeferredHolder(deferred);

        if (!(this.events.f(holder) instanceof bg.k_2)) {
            Object await = deferred.p(suspendLambda);
            // A suspension marker is passed up so the caller suspends too; any other awaited value
            // is dropped and Unit is returned.
            if (await == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return await;
            }
        }
        return Unit.INSTANCE;
    }

    public final LinkedHashMap drainPending() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (String str : (List<String>) te.m_2.J0(this.pendingMessages.keySet())) {
            // A null from remove means that key was already taken concurrently, so it is left out
            // of the result instead of being reported twice.
            String str2 = (String) this.pendingMessages.remove(str);
            if (str2 != null) {
                linkedHashMap.put(str, str2);
            }
        }
        return linkedHashMap;
    }
}
