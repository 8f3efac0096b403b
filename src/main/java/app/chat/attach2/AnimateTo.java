/*
 * Carries the target height for a changed measurement in AnimateHeightNode. Two instances are
 * equal exactly when their heights match, and a Snap with the same height never equals one.
 */
package app.chat.attach2;

public final class AnimateTo {
    public final int height;

    public AnimateTo(int i) {
        this.height = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimateTo)) {
            return false;
        }
        AnimateTo animateTo = (AnimateTo) obj;
        return this.height == animateTo.height;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.height);
    }

    @Override
    public final String toString() {
        return "AnimateTo(height=" + this.height + ")";
    }
}
