/*
 * Wraps a CalendarDate as an attribute value; equality and hash defer to the wrapped date, so two
 * values holding the same day are equal.
 */
package bridatec;

/** Date attribute value. */
public final class DateValue implements AttributeValue {
  public final CalendarDate value;

  public DateValue(CalendarDate value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof DateValue) {
      CalendarDate otherValue = ((DateValue) o).value;
      if (this.value.equals(otherValue)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return value.hashCode();
  }

  @Override
  public final String toString() {
    return "Date(value=" + value + ")";
  }
}
