/*
 * Suspension frame for AckSender.enqueueEcho, keeping two objects, an ImmutableMap, a String and a
 * long.
 */
package app.echo;

import app.coroutines.Continuation;
import app.collections.ImmutableMap;

public final class ResumeQ extends Continuation {

  public Object L$0;
  public Object L$1;
  public ImmutableMap L$2;
  public String L$3;
  public long J$0;
  public Object result;
  public int label;
  public final AckSender owner;

  public ResumeQ(AckSender owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Saves result, sets the sign bit of label and re-enters enqueueEcho with this frame as its
   * continuation.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.enqueueEcho(null, null, null, null, this);
  }
}
