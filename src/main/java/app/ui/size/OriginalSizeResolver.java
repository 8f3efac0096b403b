/*
 * Resolves every request directly to Size.ORIGINAL, which has an undefined width and height. All
 * instances compare equal and share the hash of Size.ORIGINAL.
 */
package app.ui.size;

public final class OriginalSizeResolver implements SizeResolver {
    @Override
    public Object resolve(app.coroutines.ContinuationHandle pContinuation) {
        return Size.ORIGINAL;
    }

    @Override
    public boolean equals(Object other) {
        return (this == other) || (other instanceof OriginalSizeResolver
                && Size.ORIGINAL.equals(Size.ORIGINAL));
    }

    @Override
    public int hashCode() {
        return Size.ORIGINAL.hashCode();
    }
}
