/*
 * Suspension frame for AckSender.fetchConversation, holding an object, an ImmutableMap, a boxed
 * Long and a long across suspensions.
 */
package app.echo;

import app.coroutines.Continuation;
import app.collections.ImmutableMap;

public final class ResumeAC extends Continuation {

  public Object L$0;
  public ImmutableMap L$1;
  public Long L$2;
  public long J$0;
  public Object result;
  public int label;
  public final AckSender owner;

  public ResumeAC(AckSender owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Stores result, sets the sign bit of label and re-enters fetchConversation on the owner.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.fetchConversation(null, 0L, null, this);
  }
}
