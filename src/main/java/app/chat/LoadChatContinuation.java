/*
 * A two-argument suspend lambda with two modes. invoke builds a fresh copy through create, which
 * stores the first argument in value, and runs its body at once with Unit. In mode 0 the value is
 * a Pair whose first element is taken as a ChatSnapshot and written to the store's volatile
 * latestState. In any other mode the value is a Sender published through the store's stateFlow.
 */
package app.chat;

import continuations.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

public final class LoadChatContinuation extends SuspendLambda implements Function2 {

    public final ChatStore store;
    public Object value;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (kind) {
            case 0: {
                LoadChatContinuation continuation = new LoadChatContinuation(this.store, completion, 0);
                continuation.value = value;
                return continuation;
            }
            default: {
                LoadChatContinuation continuation = new LoadChatContinuation(this.store, completion, 1);
                continuation.value = value;
                return continuation;
            }
        }
    }
    // 0: keeps the latest snapshot, otherwise: publishes the sender state
    public final int kind;
    public LoadChatContinuation(ChatStore store, Continuation completion, int i) {
        super(2, completion);
        this.kind = i;
        this.store = store;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch(kind) {
            case 0: {
                LoadChatContinuation continuation = (LoadChatContinuation) this.create((Pair) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                // The body runs synchronously and invoke returns Unit, discarding whatever
                // invokeSuspend yields.
                continuation.invokeSuspend(unit);
                return unit;
            }
            default: {
                LoadChatContinuation continuation = (LoadChatContinuation) this.create((Sender) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                continuation.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {

        switch(kind) {
            case 0: {
                // Rethrows when result holds a failure; invoke passes Unit, so this path does not
                // throw when reached from invoke.
                ResultKt.throwOnFailure(result);
                ChatSnapshot snapshot = (ChatSnapshot) ((Pair) this.value).first;
                // Only the first element of the pair is kept; the second is ignored.
                this.store.latestState = snapshot;
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(result);
                Sender sender = (Sender) this.value;
                store.stateFlow.setValue(sender);
                return Unit.INSTANCE;
            }
        }
    }
}
