/*
 * The continuation for the suspending EntryProcessor.process. On resumption, invokeSuspend stores
 * the result, sets the sign bit of label and calls process again with this object. The object's
 * fields are available to process for keeping its state across suspensions.
 */
package coroutines;

import java.util.Iterator;
import java.util.Map;

import continuations.Continuation;
import sync.SuspendLock;

public final class SuspendContinuation extends Continuation {
    public Map L$0;
    public Iterator L$1;
    public EntryHandler L$2;
    public SuspendLock L$3;
    public Map L$4;
    public Object L$5;
    public Object result;
    public int label;
    public final EntryProcessor this$0;

    public SuspendContinuation(EntryProcessor $this, Continuation $completion) {
        super($completion);
        this.this$0 = $this;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit lets process tell a resumed call from a first call. Using OR keeps the
        // lower bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(this);
    }
}
