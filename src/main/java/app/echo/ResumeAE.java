/*
 * Suspension frame for AckSender.retryEcho, with String, object and CompletionHandler slots plus
 * two longs.
 */
package app.echo;

import app.coroutines.Continuation;
import app.semaphore.CompletionHandler;

public final class ResumeAE extends Continuation {

  public String L$0;
  public Object L$1;
  public CompletionHandler L$2;
  public long J$0;
  public long J$1;
  public Object result;
  public int label;
  public final AckSender owner;

  public ResumeAE(AckSender owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Keeps the resumed value in result, flags label with its sign bit and re-enters retryEcho
   * passing this frame.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.retryEcho(null, this);
  }
}
