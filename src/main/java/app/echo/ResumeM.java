/*
 * Suspension frame for CachedValueHolder.computeState, keeping only result and label.
 */
package app.echo;

import app.coroutines.Continuation;

public final class ResumeM extends Continuation {

  public Object result;
  public int label;
  public final CachedValueHolder owner;

  public ResumeM(CachedValueHolder owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Stores result, sets label's sign bit and calls computeState on the CachedValueHolder owner
   * with this frame.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.computeState(null, this);
  }
}
