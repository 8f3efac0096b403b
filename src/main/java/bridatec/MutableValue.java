package bridatec;

/** Mutable holder of a key, a label and a data value. */
public final class MutableValue {
  /**
   * Plain mutable fields with no synchronization. Each stays null until assigned.
   */
  public String key;

  public String label;

  public Object data;
}
