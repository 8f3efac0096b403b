/*
 * Pairs a failed decision with the ErrorCause behind it; equality and hash come from that error,
 * so two failures with equal causes are equal.
 */
package bridatec;

/** A failed result carrying its error. */
public final class Failure implements DecisionResult {
  public final ErrorCause error;

  public Failure(ErrorCause error) {
    this.error = error;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof Failure) {
      ErrorCause otherError = ((Failure) o).error;
      if (this.error.equals(otherError)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return error.hashCode();
  }

  @Override
  public final String toString() {
    return "Failure(error=" + error + ")";
  }
}
