/*
 * A continuation that re-enters ChatFlowCollector.emit. invokeSuspend stores the result it is
 * resumed with and sets the top bit of label while keeping its lower bits. It then calls emit
 * again with a null value and this continuation.
 */
package app.chat;

import app.chat.flow.ChatFlowCollector;
import continuations.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {

    public final ChatFlowCollector collector;
    public int label;
    public Object result;
    
    public EmitContinuation(ChatFlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
