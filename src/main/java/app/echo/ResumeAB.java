/*
 * Suspension frame for AckSender.reidentify, with slots for an object, a CompletionHandler and two
 * longs.
 */
package app.echo;

import app.coroutines.Continuation;
import app.semaphore.CompletionHandler;

public final class ResumeAB extends Continuation {

  public Object L$0;
  public CompletionHandler L$1;
  public long J$0;
  public long J$1;
  public Object result;
  public int label;
  public final AckSender owner;

  public ResumeAB(AckSender owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Records the resumed value, flags label with its sign bit, and re-enters reidentify with this
   * frame as continuation.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.reidentify(null, 0L, null, null, this);
  }
}
