/*
 * Describes a serialized shape: its serial name, kind, nullability and inline flag, and per-index
 * elements with their names, descriptors, annotations and optional flags. getElementIndex maps a
 * name back to an index.
 */
package app.serial;

import java.util.List;

import kinds.SerialKind;

public interface SerialDescriptor {
    int getElementIndex(String name);

    List getAnnotations();

    List getElementAnnotations(int index);

    SerialDescriptor getElementDescriptor(int index);

    int getElementsCount();

    String getElementName(int index);

    String getSerialName();

    SerialKind getKind();

    boolean isNullable();

    boolean isElementOptional(int i);

    boolean isInline();
}
