/*
 * One shared instance stands for every cancelled outcome.
 */
package bridatec;

/** Cancelled outcome. */
public final class Cancelled extends Outcome {
  public static final Cancelled INSTANCE = new Cancelled();

  @Override
  public final String toString() {
    return "Cancelled";
  }
}
