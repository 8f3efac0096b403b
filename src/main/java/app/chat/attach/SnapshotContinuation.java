/*
 * Holds the map that IdentityManager.snapshot fills while it is suspended. Each resume stores the
 * result, marks label's sign bit, and re-enters snapshot with this object.
 */
package app.chat.attach;

import java.util.LinkedHashMap;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SnapshotContinuation extends ContinuationImpl {
    public final IdentityManager owner;
    public LinkedHashMap map;
    public Object result;
    public int label;

    public SnapshotContinuation(IdentityManager identityManager, ContinuationImpl continuation) {
        super(continuation);
        owner = identityManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        result = obj;
        label |= Integer.MIN_VALUE;
        return IdentityManager.snapshot(owner, this);
    }
}
