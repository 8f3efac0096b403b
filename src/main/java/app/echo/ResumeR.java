/*
 * Suspension frame for AckSender.latestConversationId, carrying only result and label.
 */
package app.echo;

import app.coroutines.Continuation;

public final class ResumeR extends Continuation {

  public Object result;
  public int label;
  public final AckSender owner;

  public ResumeR(AckSender owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Stores result, flags label and calls latestConversationId again with this frame.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.latestConversationId(this);
  }
}
