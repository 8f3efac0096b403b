/*
 * Suspension frame for AckSender.sendMessage, holding a String, a TimeRange, a long and a boolean
 * between steps.
 */
package app.echo;

import app.coroutines.Continuation;
import app.net.TimeRange;

public final class ResumeD extends Continuation {

  public String L$0;
  public TimeRange L$1;
  public long J$0;
  public boolean Z$0;
  public Object result;
  public int label;
  public final AckSender owner;

  public ResumeD(AckSender owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Records result, sets the sign bit of label without touching its lower bits, and re-enters
   * sendMessage with this frame.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.sendMessage(null, false, 0L, null, this);
  }
}
