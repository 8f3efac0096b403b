/*
 * Rejectable outcome carrying an ErrorCause, compared and hashed by that cause alone.
 */
package app.echo;

import bridatec.ErrorCause;

public final class Rejected implements Rejectable {

  public final ErrorCause error;

  public Rejected(ErrorCause error) {
    this.error = error;
  }

  /**
   * Equality defers to ErrorCause.equals, so two Rejected values match only when their causes do;
   * a null error would throw here and in hashCode.
   */
  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof Rejected)) {
        return false;
      } else {
        Rejected that = (Rejected) other;

        if (!this.error.equals(that.error)) {
          return false;
        } else {
          return true;
        }
      }
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    return this.error.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder result = new StringBuilder().append("Rejected(error=");
    result.append(this.error).append(")");
    return result.toString();
  }
}
