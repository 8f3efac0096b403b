/*
 * Saved coroutine frame for SyncEngine.prepare, holding a JsonObject and an Iterator across
 * suspensions.
 */
package app.attributes;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.serialization.json.JsonObject;

public final class RecordContinuation extends ContinuationImpl {
    public final SyncEngine owner;
    public int label;
    public Object result;
    public Object value;
    public JsonObject json;
    public Iterator iterator;

    public RecordContinuation(SyncEngine syncEngine, ContinuationImpl continuation) {
        super(continuation);
        this.owner = syncEngine;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // The delivered value goes into value; prepare receives only this frame, so its working
        // state comes from these fields and owner.
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.prepare(this);
    }
}
