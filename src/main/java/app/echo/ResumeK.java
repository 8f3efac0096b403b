/*
 * Suspension frame for AckSender.sendEcho, with nothing saved beyond result and label.
 */
package app.echo;

import app.coroutines.Continuation;

public final class ResumeK extends Continuation {

  public Object result;
  public int label;
  public final AckSender owner;

  public ResumeK(AckSender owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Saves result, sets label's sign bit and re-enters sendEcho with this frame.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.sendEcho(null, false, 0L, this);
  }
}
