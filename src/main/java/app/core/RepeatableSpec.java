/*
 * Animation spec that wraps another spec with an iteration count and a start offset in
 * nanoseconds. vectorize converts the inner spec first and hands the result to a repeating
 * animation. equals and hashCode both use all three fields, so two specs with the same fields are
 * interchangeable as keys.
 */
package app.core;

public final class RepeatableSpec implements ScrollRequest {
    public final AnimationSpec animation;
    public final int iterations;
    public final long initialStartOffsetNanos;

    public RepeatableSpec(
        AnimationSpec animation,
        int iterations,
        long initialStartOffsetNanos
    ) {
        this.animation = animation;
        this.iterations = iterations;
        this.initialStartOffsetNanos = initialStartOffsetNanos;
    }

    @Override
    public VectorizedAnimation vectorize(TwoWayConverter converter) {
        return new RepeatingAnimation(
            animation.vectorize(converter),
            iterations,
            initialStartOffsetNanos
        );
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof RepeatableSpec) && (
            ((RepeatableSpec) obj).animation.equals(animation) &&
            (((RepeatableSpec) obj).iterations == iterations) &&
            (((RepeatableSpec) obj).initialStartOffsetNanos == initialStartOffsetNanos)
        );
    }

    @Override
    public final int hashCode() {
        // Mixes the fields with the multiplier 31. The long offset is folded to an int by XORing
        // its high and low halves: 0x1_00000002 gives 1 ^ 2 = 3.
        return (
            31 * (31 * animation.hashCode() + HashUtils.hashOf(
                iterations
            )) + (int) (initialStartOffsetNanos ^ (initialStartOffsetNanos >>> 32))
        );
    }
}
