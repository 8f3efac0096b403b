/*
 * Describes a named field plus a raw map of properties, with value equality over both.
 */
package app.schema;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

  public final String name;
  public final Map properties;

  public FieldDescriptor(String name, Map properties) {
    this.name = name;
    this.properties = properties;
  }

  /**
   * Uses the shared immutable Collections.EMPTY_MAP, so ofName("id") equals any descriptor named
   * id whose map is empty.
   */
  public static FieldDescriptor ofName(String name) {
    return new FieldDescriptor(name, Collections.EMPTY_MAP);
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof FieldDescriptor)) {
        return false;
      } else {
        FieldDescriptor that = (FieldDescriptor) other;

        if (this.name.equals(that.name) && this.properties.equals(that.properties)) {
          return true;
        }
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Computes 31 * name hash plus properties hash, matching equals, which compares the same two
    // fields.
    return this.properties.hashCode() + this.name.hashCode() * 31;
  }

  @Override
  public final String toString() {
    StringBuilder result = new StringBuilder().append("FieldDescriptor{name=");
    result.append(this.name).append(", properties=");
    // Only the map's values are printed, so name id with {type=int} shows as
    // FieldDescriptor{name=id, properties=[int]}, and keys never appear.
    Collection values = this.properties.values();
    return result.append(values).append("}").toString();
  }
}
