/*
 * Wraps another spec with a fixed delay. vectorize vectorizes the wrapped spec with the same
 * converter and passes the result, with the delay, to DelayedVectorizedAnimation. Equality and
 * hashing use both fields.
 */
package app.core

class DelayedSpec(
    spec: AnimationSpec,
    @JvmField val delay: Long
) : ScrollRequest {

    @JvmField
    val spec: ScrollRequest = spec

    override fun vectorize(
        converter: TwoWayConverter
    ): VectorizedAnimation {
        return DelayedVectorizedAnimation(
            spec.vectorize(converter),
            delay
        )
    }

    override fun equals(other: Any?): Boolean {
        if (other !is DelayedSpec) {
            return false
        }
        return other.delay == delay && other.spec == spec
    }

    override fun hashCode(): Int {
        // Folds the 64-bit delay into an Int by xoring its high and low halves.
        return spec.hashCode() * 31 + (delay xor (delay ushr 32)).toInt()
    }
}
