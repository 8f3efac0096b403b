/*
 * Suspension frame for AckSender.updateState, keeping one String across suspensions.
 */
package app.echo;

import app.coroutines.Continuation;

public final class ResumeY extends Continuation {

  public String L$0;
  public Object result;
  public int label;
  public final AckSender owner;

  public ResumeY(AckSender owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Saves the resumed value, flags label and calls updateState again with this frame.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.updateState(null, null, this);
  }
}
