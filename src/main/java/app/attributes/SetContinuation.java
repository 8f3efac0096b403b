/*
 * Saved coroutine frame for SyncEngine.pushChanges, keeping an Iterator and the current
 * ContactAttributeEntity across suspensions.
 */
package app.attributes;

import app.db.entity.ContactAttributeEntity;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetContinuation extends ContinuationImpl {
    public final SyncEngine owner;
    public int label;
    public Object result;
    public Object value;
    public Iterator iterator;
    public ContactAttributeEntity entry;

    public SetContinuation(SyncEngine syncEngine, ContinuationImpl continuation) {
        super(continuation);
        this.owner = syncEngine;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // The delivered value goes into value, not result; pushChanges receives only this frame,
        // so its working state comes from these fields and owner.
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.pushChanges(this);
    }
}
