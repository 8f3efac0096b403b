/*
 * Suspension frame for the static AckSender.sendAndAwaitAck, keeping a String and a long between
 * steps.
 */
package app.echo;

import app.coroutines.Continuation;

public final class ResumeAA extends Continuation {

  public String L$0;
  public long J$0;
  public Object result;
  public int label;
  public final AckSender owner;

  public ResumeAA(AckSender owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Saves the resumed value, sets label's sign bit and calls sendAndAwaitAck again with owner and
   * this frame.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return AckSender.sendAndAwaitAck(this.owner, null, false, 0L, null, this);
  }
}
