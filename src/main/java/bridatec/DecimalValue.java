/*
 * Wraps a finite double as an attribute value, refusing non-finite input in the constructor.
 */
package bridatec;


/** Finite decimal / floating-point attribute value. */
public final class DecimalValue implements AttributeValue {
  public final double value;

  public DecimalValue(double value) {
    this.value = value;
    // Rejects NaN and both infinities.
    if (!(Math.abs(value) <= Double.MAX_VALUE)) {
      throw new IllegalArgumentException("decimal must be finite");
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof DecimalValue) {
      double otherValue = ((DecimalValue) o).value;
      // Double.compare rather than ==, so 0.0 and -0.0 are unequal, matching the hash built from
      // doubleToLongBits.
      if (Double.compare(this.value, otherValue) == 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The bits of -0.0 differ from those of 0.0, so the two hash apart.
    long bits = Double.doubleToLongBits(value);
    return (int) (bits ^ bits >>> 32);
  }

  @Override
  public final String toString() {
    return "Decimal(value=" + value + ")";
  }
}
