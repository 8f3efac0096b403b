/*
 * Suspension frame for the static AckSender.cleanOrphanAttachments, keeping nothing beyond result
 * and label.
 */
package app.echo;

import app.coroutines.Continuation;

public final class ResumeC extends Continuation {

  public Object result;
  public int label;
  public final AckSender owner;

  public ResumeC(AckSender owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Records the value, sets label's sign bit and calls cleanOrphanAttachments with owner and this
   * frame.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return AckSender.cleanOrphanAttachments(this.owner, this);
  }
}
