/*
 * Wraps a strictly positive pixel count as a dimension. Instances with the same count are equal,
 * hash to that count and print as the bare number.
 */
package app.ui.size;

import app.descriptors.DescriptorFactory;
import app.util.Logger;

public final class PixelDimension extends DescriptorFactory {
    public final int pixels;

    public PixelDimension(int i) {
        this.pixels = i;
        // A zero or negative count stops construction. If Logger.fail ever returned, the following
        // throw null would still raise a NullPointerException.
        if (i <= 0) {
            // fail always throws
            Logger.fail("px must be > 0.");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PixelDimension) && this.pixels == ((PixelDimension) obj).pixels;
    }

    @Override
    public final int hashCode() {
        return this.pixels;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.pixels);
    }
}
