/*
 * Collects the elements of one serialized shape in four parallel lists, where position i of each
 * list belongs to the same element. A name set rejects duplicates before any list is touched, so
 * the lists always stay the same length and aligned.
 */
package app.serial;

import java.util.ArrayList;
import java.util.HashSet;

import collections.EmptyList;

import app.support.CommonUtils;

public final class SerialElementBuilder {
    public final String serialName;
    public final ArrayList elementNames;
    /**
     * Despite its name, this set holds element names, not indices, and is used only to detect
     * repeats.
     */
    public final HashSet elementIndices;
    public final ArrayList elementDescriptors;
    public final ArrayList elementAnnotations;
    public final ArrayList elementOptional;

    public SerialElementBuilder(String serialName) {
        this.serialName = serialName;
        this.elementNames = new ArrayList();
        this.elementIndices = new HashSet();
        this.elementDescriptors = new ArrayList();
        this.elementAnnotations = new ArrayList();
        this.elementOptional = new ArrayList();
    }

    // Registers an element without annotations that is not optional; names must be unique.
    public static void addElement$default(SerialElementBuilder builder, String name, SerialDescriptor descriptor) {
        // Both calls throw NullPointerException when the builder or descriptor is null. The name
        // is not checked, and the HashSet accepts a null name once.
        builder.getClass();
        descriptor.getClass();
        // A repeated name throws IllegalArgumentException before anything is added, so the builder
        // is unchanged. For example, adding "id" twice throws on the second call, and the message
        // includes "id" and serialName.
        if (!builder.elementIndices.add(name)) {
            StringBuilder sb = CommonUtils.newStringBuilder("Element with name '", name, "' is already registered in ");
            sb.append(builder.serialName);
            String msg = sb.toString();
            throw new IllegalArgumentException(msg.toString());
        }
        builder.elementNames.add(name);
        builder.elementDescriptors.add(descriptor);
        builder.elementAnnotations.add(EmptyList.INSTANCE);
        builder.elementOptional.add(Boolean.valueOf(false));
    }
}
