/*
 * Suspension frame for AckSender.findStoredTime, which needs only result and label.
 */
package app.echo;

import app.coroutines.Continuation;

public final class ResumeE extends Continuation {

  public Object result;
  public int label;
  public final AckSender owner;

  public ResumeE(AckSender owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Stores the value, flags label and calls findStoredTime again with this frame.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.findStoredTime(this);
  }
}
