/*
 * Suspension frame for AckSender.classifyFailure, keeping an ErrorCause and a Session between
 * steps.
 */
package app.echo;

import app.coroutines.Continuation;
import app.session2.Session;
import bridatec.ErrorCause;

public final class ResumeI extends Continuation {

  public ErrorCause L$0;
  public Session L$1;
  public Object result;
  public int label;
  public final AckSender owner;

  public ResumeI(AckSender owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Records result, sets the sign bit of label and re-enters classifyFailure with this frame.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.classifyFailure(null, null, 0L, this);
  }
}
