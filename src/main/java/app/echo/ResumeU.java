/*
 * Suspension frame for AckSender.prepareEcho, keeping one PendingMessageEntity across suspensions.
 */
package app.echo;

import app.coroutines.Continuation;
import app.db.entity.PendingMessageEntity;

public final class ResumeU extends Continuation {

  public PendingMessageEntity L$0;
  public Object result;
  public int label;
  public final AckSender owner;

  public ResumeU(AckSender owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Stores the resumed value, sets the sign bit of label and re-enters prepareEcho with this
   * frame.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.prepareEcho(null, this);
  }
}
