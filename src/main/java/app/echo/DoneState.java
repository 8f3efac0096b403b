/*
 * Outcome holding a finished width and height, compared by value over both.
 */
package app.echo;

public final class DoneState implements Outcome {

  public final int width;
  public final int height;

  public DoneState(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof DoneState)) {
      return false;
    } else {
      DoneState that = (DoneState) other;

      if (this.width != that.width) {
        return false;
      } else {
        return this.height == that.height;
      }
    }
  }

  /**
   * Computes height + 31 * width, so width 2 and height 3 hash to 65; equal instances share a hash
   * because equals checks the same two ints.
   */
  @Override
  public final int hashCode() {
    return this.height + this.width * 31;
  }

  @Override
  public final String toString() {
    // Prints under the short name, as Done(width=2, height=3).
    StringBuilder result = new StringBuilder().append("Done(width=");
    result.append(this.width).append(", height=");
    result.append(this.height).append(")");
    return result.toString();
  }
}
