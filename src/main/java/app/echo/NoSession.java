/*
 * SendResult recording, as a reason string, why no session was available.
 */
package app.echo;

import app.format.StringFormat;

public final class NoSession implements SendResult {

  public final String reason;

  public NoSession(String reason) {
    this.reason = reason;
  }

  /**
   * Two instances are equal when their reasons are equal strings, and hashCode uses the same
   * string, so reason must not be null.
   */
  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof NoSession)) {
        return false;
      } else {
        NoSession that = (NoSession) other;

        if (!this.reason.equals(that.reason)) {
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
    return this.reason.hashCode();
  }

  @Override
  public final String toString() {
    return "NoSession(reason=" + this.reason + ")";
  }
}
