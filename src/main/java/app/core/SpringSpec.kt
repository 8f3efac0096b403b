/*
 * Spring animation spec holding damping, stiffness and an optional value. vectorize converts a
 * non-null value with the converter and builds a MultiTypeHolder from all three. The one-argument
 * constructor uses damping 1.0 and stiffness 1500.
 */
package app.core

import app.compose.ComposeNodeUpdater

class SpringSpec(
    @JvmField val dampingRatio: Float,
    @JvmField val stiffness: Float,
    @JvmField val value: Any?
) : AnimationSpec {

    constructor(
        value: Any?
    ) : this(
        1.0f,
        1500.0f,
        value
    )

    override fun vectorize(
        converter: TwoWayConverter
    ): VectorizedAnimation {
        val vectorValue = value?.let {
            converter.convertToVector(it)
        }
        return MultiTypeHolder(
            dampingRatio,
            stiffness,
            vectorValue
        )
    }

    override fun equals(other: Any?): Boolean {
        if (other !is SpringSpec) {
            return false
        }
        return other.dampingRatio == dampingRatio &&
            other.stiffness == stiffness &&
            other.value == value
    }

    override fun hashCode(): Int {
        // Mixes the damping and the value's hash through hashCombine, then adds the raw bits of
        // the stiffness.
        return ComposeNodeUpdater.hashCombine(
            dampingRatio,
            31 * (value?.hashCode() ?: 0),
            31
        ) + stiffness.toBits()
    }
}
