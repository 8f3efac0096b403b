/*
 * Suspension frame for AckSender.enqueueFile, with two object slots, a Serializable, a String and
 * a long.
 */
package app.echo;

import app.coroutines.Continuation;

import java.io.Serializable;

public final class ResumeN extends Continuation {

  public Object L$0;
  public Serializable L$1;
  public Object L$2;
  public String L$3;
  public long J$0;
  public Object result;
  public int label;
  public final AckSender owner;

  public ResumeN(AckSender owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Saves result, flags label through the sign bit, and re-enters enqueueFile with null for the
   * other arguments and this frame.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.enqueueFile(null, null, null, null, this);
  }
}
