/*
 * Stateless SendResult with one shared INSTANCE; every Dropped equals every other and hashes to
 * the same constant.
 */
package app.echo;

public final class Dropped implements SendResult {

  public static final Dropped INSTANCE = new Dropped();

  @Override
  public final String toString() {
    return "Dropped";
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else {
      return other instanceof Dropped ? true : false;
    }
  }

  @Override
  public final int hashCode() {
    return 1067997131;
  }
}
