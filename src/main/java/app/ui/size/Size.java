/*
 * Pairs a width and a height dimension, and ORIGINAL uses the undefined dimension for both. Both
 * parts must be non-null, because equals and hashCode call methods on them. With pixel widths 3
 * and 5, the hash is 3*31+5 = 98.
 */
package app.ui.size;

public final class Size {
    public final app.descriptors.DescriptorFactory width;
    public final app.descriptors.DescriptorFactory height;

    public static final Size ORIGINAL = new Size(UndefinedDimension.UNDEFINED, UndefinedDimension.UNDEFINED);

    public Size(app.descriptors.DescriptorFactory width, app.descriptors.DescriptorFactory height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        return (this == other) || (other instanceof Size
                && this.width.equals(((Size) other).width)
                && this.height.equals(((Size) other).height));
    }

    @Override
    public int hashCode() {
        return width.hashCode() * 31 + height.hashCode();
    }

    @Override
    public String toString() {
        return "Size(width=" + width + ", height=" + height + ")";
    }
}
