/*
 * Suspension frame for AckSender.dropEcho, keeping a long, a PendingMessageEntity, an object and a
 * CompletionHandler between steps.
 */
package app.echo;

import app.coroutines.Continuation;
import app.db.entity.PendingMessageEntity;
import app.semaphore.CompletionHandler;

public final class ResumeW extends Continuation {

  public long J$0;
  public PendingMessageEntity L$0;
  public Object L$1;
  public CompletionHandler L$2;
  public Object result;
  public int label;
  public final AckSender owner;

  public ResumeW(AckSender owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Saves result, flags label with its sign bit, and calls dropEcho again with this frame.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.dropEcho(0L, null, this);
  }
}
