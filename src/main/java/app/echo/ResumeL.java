/*
 * Suspension frame for AckSender.sendDiagnosticEcho, holding a long, two Serializable values and a
 * String.
 */
package app.echo;

import app.coroutines.Continuation;

import java.io.Serializable;

public final class ResumeL extends Continuation {

  public long J$0;
  public Serializable L$0;
  public Serializable L$1;
  public String L$2;
  public Object result;
  public int label;
  public final AckSender owner;

  public ResumeL(AckSender owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Records the resumed value, ORs Integer.MIN_VALUE into label and re-enters sendDiagnosticEcho
   * passing this frame.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.sendDiagnosticEcho(null, null, 0L, this);
  }
}
