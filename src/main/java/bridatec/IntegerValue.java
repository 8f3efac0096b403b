/*
 * Wraps a 64-bit signed number as an attribute value, equal when the numbers match.
 */
package bridatec;

/** Signed integer attribute value. */
public final class IntegerValue implements AttributeValue {
  public final long value;

  public IntegerValue(long value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof IntegerValue) {
      long otherValue = ((IntegerValue) o).value;
      if (this.value == otherValue) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    long v = this.value;
    // Same fold as Long.hashCode; for example -1L hashes to 0.
    return (int) (v ^ v >>> 32);
  }

  @Override
  public final String toString() {
    return "Integer(value=" + value + ")";
  }
}
