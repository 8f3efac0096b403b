/*
 * Suspension frame for AckSender.findMatchingEcho, keeping a PendingMessageEntity, a long, a boxed
 * Long and a HashSet between steps.
 */
package app.echo;

import app.coroutines.Continuation;
import app.db.entity.PendingMessageEntity;

import java.util.HashSet;

public final class ResumeT extends Continuation {

  public PendingMessageEntity L$0;
  public long J$0;
  public Long L$1;
  public HashSet L$2;
  public Object result;
  public int label;
  public final AckSender owner;

  public ResumeT(AckSender owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Saves result, flags label through its sign bit, and calls findMatchingEcho again with this
   * frame.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.findMatchingEcho(0L, null, this);
  }
}
