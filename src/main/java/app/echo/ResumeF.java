/*
 * Suspension frame for AckSender.deliverMessage, with four object slots, two longs and a
 * CompletionHandler kept between steps.
 */
package app.echo;

import app.coroutines.Continuation;
import app.semaphore.CompletionHandler;

public final class ResumeF extends Continuation {

  public Object L$0;
  public Object L$1;
  public long J$0;
  public long J$1;
  public Object L$2;
  public Object L$3;
  public CompletionHandler L$4;
  public Object result;
  public int label;
  public final AckSender owner;

  public ResumeF(AckSender owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Records result, flags label by ORing in Integer.MIN_VALUE, and calls deliverMessage with this
   * frame as its continuation.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.deliverMessage(null, null, false, 0L, this);
  }
}
