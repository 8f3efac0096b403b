/*
 * Wraps a no-argument block as a two-argument suspend lambda that takes a coroutine scope and a
 * continuation, so the block can serve as a coroutine body. invoke builds a fresh instance bound
 * to the given continuation through create, then calls invokeSuspend on it with Unit. The block
 * runs straight through there and never suspends.
 */
package app.chat.attach;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Mode 0 runs the block and yields Unit; any other mode yields the block's result.
public final class BlockRunner extends SuspendLambda implements Function2 {

    public final int mode;
    public final Function0 block;

    public BlockRunner(Function0 function0, Continuation continuation, int i) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);

        mode = i;
        block = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (mode) {

            case 0:
                return new BlockRunner(block, continuation, 0);
            default:
                // Any non-zero mode is stored as 1 in the copy, and both values take the
                // result-returning branch.
                return new BlockRunner(block, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = mode;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {

            case 0:
                BlockRunner create = (BlockRunner) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                create.invokeSuspend(unit);
                return unit;
            default:
                BlockRunner create2 = (BlockRunner) create(coroutineScope, continuation);
                return create2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = mode;
        Function0 function0 = block;

        switch (i) {

            case 0:
                // Rethrows if the resumed value holds a failure, so an exception passed in
                // surfaces before the block runs.
                ResultKt.throwOnFailure(obj);
                function0.invoke();
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                return function0.invoke();
        }
    }
}
