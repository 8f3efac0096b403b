/*
 * Pairs a keyframe's vector value with its easing; equality and hashing use both fields.
 */
package app.core

class VectorizedKeyframeSpecElementInfo(
    @JvmField val vectorValue: AnimationVector,
    @JvmField val easing: Easing
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is VectorizedKeyframeSpecElementInfo) {
            return false
        }

        return vectorValue == other.vectorValue && easing == other.easing
    }

    override fun hashCode(): Int {
        return (vectorValue.hashCode() * 31 + easing.hashCode()) * 31
    }

    /**
     * The arc mode is printed as a fixed value; no field stores it.
     */
    override fun toString(): String {
        return "VectorizedKeyframeSpecElementInfo(" +
            "vectorValue=$vectorValue, " +
            "easing=$easing, " +
            "arcMode=ArcMode(value=0))"
    }
}
