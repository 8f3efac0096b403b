/*
 * Suspension frame for CachedValueHolder.getOrCompute, holding an object, a SuspendLambda, a
 * CompletionHandler and a long between steps.
 */
package app.echo;

import app.coroutines.Continuation;
import app.coroutines.SuspendLambda;
import app.semaphore.CompletionHandler;

public final class ResumeO extends Continuation {

  public Object L$0;
  public SuspendLambda L$1;
  public CompletionHandler L$2;
  public long J$0;
  public Object result;
  public int label;
  public final CachedValueHolder owner;

  public ResumeO(CachedValueHolder owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Records result, sets label's sign bit without changing its low bits, and re-enters
   * getOrCompute on the owner with this frame.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.getOrCompute(0L, null, null, this);
  }
}
