/*
 * FlowCollector that passes each value to its u_2 delegate's i method, returning the suspension
 * marker unchanged and Unit otherwise.
 */
package app.flow2;

import bg.s_2;
import bg.u_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectorAdapter implements FlowCollector {
    public final u_2 delegate;

    public CollectorAdapter(s_2 scope) {
        this.delegate = scope;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object objI = this.delegate.i(obj, continuation);
        return objI == CoroutineSingletons.COROUTINE_SUSPENDED ? objI : Unit.INSTANCE;
    }
}
