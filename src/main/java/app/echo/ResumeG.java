/*
 * Suspension frame for AckSender.processStage, keeping a PendingMessageEntity, a Session, three
 * longs, an object and a CompletionHandler between suspensions.
 */
package app.echo;

import app.coroutines.Continuation;
import app.db.entity.PendingMessageEntity;
import app.semaphore.CompletionHandler;
import app.session2.Session;

public final class ResumeG extends Continuation {

  public PendingMessageEntity L$0;
  public Session L$1;
  public long J$0;
  public long J$1;
  public Object L$2;
  public CompletionHandler L$3;
  public long J$2;
  public Object result;
  public int label;
  public final AckSender owner;

  public ResumeG(AckSender owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Stores the resumed value, sets label's sign bit with its low 31 bits unchanged, and re-enters
   * processStage passing this frame.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.processStage(null, null, 0L, this);
  }
}
