/*
 * Suspension frame for AckSender.identify, holding a SequenceTracker, a CompletionHandler and two
 * longs across suspensions.
 */
package app.echo;

import app.coroutines.Continuation;
import app.semaphore.CompletionHandler;
import app.session2.SequenceTracker;

public final class ResumeAD extends Continuation {

  public SequenceTracker L$0;
  public CompletionHandler L$1;
  public Object result;
  public long J$0;
  public long J$1;
  public int label;
  public final AckSender owner;

  public ResumeAD(AckSender owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Stores result, ORs Integer.MIN_VALUE into label leaving its low 31 bits intact, and calls
   * identify with this frame.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.identify(null, 0L, null, this);
  }
}
