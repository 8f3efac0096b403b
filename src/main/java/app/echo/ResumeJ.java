/*
 * Suspension frame for AckSender.refreshAll, keeping one Iterator across suspensions.
 */
package app.echo;

import app.coroutines.Continuation;

import java.util.Iterator;

public final class ResumeJ extends Continuation {

  public Iterator L$0;
  public Object result;
  public int label;
  public final AckSender owner;

  public ResumeJ(AckSender owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Stores the resumed value, flags label and calls refreshAll again with this frame.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.refreshAll(null, this);
  }
}
