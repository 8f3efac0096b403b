/*
 * Saved coroutine frame for AttributeStore.update, keeping a Map and the resume label across
 * suspensions; each resumption records the delivered value and re-enters update with this frame.
 */
package app.attributes;

import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigContinuation extends ContinuationImpl {
    public final AttributeStore owner;
    public Object result;
    public Map map;
    public int label;

    public ConfigContinuation(AttributeStore attributeStore, ContinuationImpl continuation) {
        super(continuation);
        this.owner = attributeStore;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.update(null, this);
    }
}
