/*
 * Suspension frame for AckSender.checkContact, carrying only result and label.
 */
package app.echo;

import app.coroutines.Continuation;

public final class ResumeE2 extends Continuation {

  public Object result;
  public int label;
  public final AckSender owner;

  public ResumeE2(AckSender owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Saves the resumed value, sets label's sign bit and re-enters checkContact with this frame.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.checkContact(null, this);
  }
}
