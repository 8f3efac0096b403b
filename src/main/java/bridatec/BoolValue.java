/*
 * Wraps one boolean as an attribute value, equal to another BoolValue exactly when the flags
 * match.
 */
package bridatec;

/** Boolean attribute value. */
public final class BoolValue implements AttributeValue {
  public final boolean value;

  public BoolValue(boolean value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof BoolValue) {
      boolean otherValue = ((BoolValue) o).value;
      if (this.value == otherValue) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Same 1231/1237 pair that Boolean.hashCode returns, so the hash matches
    // Boolean.valueOf(value).hashCode().
    if (value) {
      return 1231;
    }
    return 1237;
  }

  @Override
  public final String toString() {
    return "Bool(value=" + value + ")";
  }
}
