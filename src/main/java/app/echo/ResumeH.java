/*
 * Suspension frame for AckSender.stageFiles, holding an Iterator, a Source, a String, a
 * Serializable, two objects and a long.
 */
package app.echo;

import app.coroutines.Continuation;

import java.io.Serializable;
import java.util.Iterator;

public final class ResumeH extends Continuation {

  public Object L$0;
  public Serializable L$1;
  public Object L$2;
  public Iterator L$3;
  public Source L$4;
  public String L$5;
  public long J$0;
  public Object result;
  public int label;
  public final AckSender owner;

  public ResumeH(AckSender owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Saves result, flags label through its sign bit, and calls stageFiles again with this frame.
   */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.stageFiles(null, 0L, this);
  }
}
