/*
 * Suspension frame for the static SessionRestorer.restoreWithTimeout, carrying only result and
 * label.
 */
package app.echo;

import app.coroutines.Continuation;

public final class ResumeS extends Continuation {

  public Object result;
  public int label;
  public final SessionRestorer owner;

  public ResumeS(SessionRestorer owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Records the value, sets label's sign bit and re-enters restoreWithTimeout with owner and this
   * frame.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return SessionRestorer.restoreWithTimeout(owner, null, this);
  }
}
