/*
 * Holds the suspended state of SuspendingTask.await: invokeSuspend stores the resumed result, sets
 * the sign bit of label, then calls await again with this same object.
 */
package app.pager;

import continuation.ContinuationImpl;

import coroutine.TaskContext;

public final class AnimatedItemContinuation extends ContinuationImpl {
    public TaskContext job;

    public int label;
    public final SuspendingTask owner;
    public Object result;

    public AnimatedItemContinuation(SuspendingTask parent, ContinuationImpl continuation) {
        super(continuation);
        this.owner = parent;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(this);
    }
}
