/*
 * Channel flow that runs a suspend block for each collection. collectTo passes a CollectBlock
 * built from this flow and the collector to b0_2.g. create rebuilds the flow with the same block
 * and upstream but new context, capacity and overflow settings.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import zf.b0_2;

public final class SuspendFunctionFlow extends ChannelFlowBase {
  public final SuspendLambda block;

  public SuspendFunctionFlow(
      Function3 function3,
      Flow flow,
      CoroutineContext coroutineContext,
      int i,
      BufferOverflow bufferOverflow) {
    super(i, bufferOverflow, flow, coroutineContext);
    // The given Function3 must be a SuspendLambda, or this cast fails.
    this.block = (SuspendLambda) function3;
  }

  @Override
  public final ChannelFlow create(
      CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
    return new SuspendFunctionFlow(
        (Function3) this.block, this.upstream, coroutineContext, i, bufferOverflow);
  }

  @Override
  public final Object collectTo(FlowCollector flowCollector, Continuation continuation) {
    Object objG = b0_2.g(new CollectBlock(this, flowCollector, null), continuation);
    // Returns the suspension marker unchanged, and Unit otherwise.
    return objG == CoroutineSingletons.COROUTINE_SUSPENDED ? objG : Unit.INSTANCE;
  }
}
