/*
 * Carries the height AnimateHeightNode jumps to without animating on the first measurement.
 * Equality and hash depend only on height, so Snap(120) equals Snap(120) but not AnimateTo(120).
 */
package app.chat.attach2;

public final class Snap {
    public final int height;

    public Snap(int i) {
        this.height = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Snap)) {
            return false;
        }
        Snap snap = (Snap) obj;
        return this.height == snap.height;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.height);
    }

    @Override
    public final String toString() {
        return "Snap(height=" + this.height + ")";
    }
}
