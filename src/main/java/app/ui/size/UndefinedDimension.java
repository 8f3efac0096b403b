/*
 * Its shared UNDEFINED instance fills both sides of Size.ORIGINAL and prints as
 * Dimension.Undefined.
 */
package app.ui.size;

import app.descriptors.DescriptorFactory;

public final class UndefinedDimension extends DescriptorFactory {
    public static final UndefinedDimension UNDEFINED = new UndefinedDimension();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
