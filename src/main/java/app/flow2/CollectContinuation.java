/*
 * Continuation for a suspended InnerCollector.emit call that keeps the label, saved collector,
 * value and result between suspensions.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public int label;
    public InnerCollector localCollector;
    public Object localValue;
    public Object result;
    public final InnerCollector owner;

    public CollectContinuation(InnerCollector innerCollector, Continuation continuation) {
        super(continuation);
        this.owner = innerCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and re-enters emit with a null value, so emit resumes from its
        // saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
