/*
 * Suspension frame for AckSender.findLatestConversation, carrying only result and label.
 */
package app.echo;

import app.coroutines.Continuation;

public final class ResumeX extends Continuation {

  public Object result;
  public int label;
  public final AckSender owner;

  public ResumeX(AckSender owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Stores result, sets label's sign bit and re-enters findLatestConversation with this frame.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.findLatestConversation(this);
  }
}
