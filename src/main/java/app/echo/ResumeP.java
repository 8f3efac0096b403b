/*
 * Suspension frame for AckSender.enqueueFiles, holding an ImmutableMap, an Iterator, a BatchItem,
 * an object and two ints.
 */
package app.echo;

import app.coroutines.Continuation;
import app.collections.ImmutableMap;

import java.util.Iterator;

public final class ResumeP extends Continuation {

  public Object L$0;
  public ImmutableMap L$1;
  public Iterator L$2;
  public BatchItem L$3;
  public int I$0;
  public int I$1;
  public Object result;
  public int label;
  public final AckSender owner;

  public ResumeP(AckSender owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Stores the resumed value, flags label with Integer.MIN_VALUE and calls enqueueFiles again with
   * this frame.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.enqueueFiles(null, null, this);
  }
}
