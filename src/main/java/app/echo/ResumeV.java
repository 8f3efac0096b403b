/*
 * Suspension frame for the static AckSender.downloadItem, holding a Serializable, a TimeRange, two
 * objects, two longs and a boolean.
 */
package app.echo;

import app.coroutines.Continuation;
import app.net.TimeRange;

import java.io.Serializable;

public final class ResumeV extends Continuation {

  public Serializable L$0;
  public TimeRange L$1;
  public Object L$2;
  public Object L$3;
  public long J$0;
  public long J$1;
  public boolean Z$0;
  public Object result;
  public int label;
  public final AckSender owner;

  public ResumeV(AckSender owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Records result, ORs Integer.MIN_VALUE into label leaving the low bits intact, and re-enters
   * downloadItem with owner and this frame.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return AckSender.downloadItem(owner, null, false, 0L, null, this);
  }
}
