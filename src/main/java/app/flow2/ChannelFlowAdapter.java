/*
 * Wraps an upstream Flow in the channel-flow base so that context, capacity and overflow settings
 * can be attached, while collectTo still collects the upstream directly into the given collector.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChannelFlowAdapter extends ChannelFlowBase {
  // Bits of mask pick the default context (2), capacity (4) and overflow policy (8).
  public ChannelFlowAdapter(
      Flow flow,
      CoroutineContext coroutineContext,
      int i,
      BufferOverflow bufferOverflow,
      int mask) {
    // For example, mask 4 forces capacity -3 whatever i is, and mask 14 gives capacity -3, SUSPEND
    // and EmptyCoroutineContext.
    super(
        (mask & 4) != 0 ? -3 : i,
        (mask & 8) != 0 ? BufferOverflow.SUSPEND : bufferOverflow,
        flow,
        (mask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : coroutineContext);
  }

  @Override
  public final ChannelFlow create(
      CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
    // Rebuilds the flow around the same upstream with the new settings.
    return new ChannelFlowAdapter(i, bufferOverflow, this.upstream, coroutineContext);
  }

  @Override
  public final Flow flow() {
    return this.upstream;
  }

  @Override
  public final Object collectTo(FlowCollector flowCollector, Continuation continuation) {
    Object objCollect = this.upstream.collect(flowCollector, continuation);
    // Returns the suspension marker unchanged, and Unit in every other case.
    return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
  }

  public ChannelFlowAdapter(
      int i, BufferOverflow bufferOverflow, Flow flow, CoroutineContext coroutineContext) {
    super(i, bufferOverflow, flow, coroutineContext);
  }
}
