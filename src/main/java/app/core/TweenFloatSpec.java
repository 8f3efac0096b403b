/*
 * Time-based float spec. Play time minus the delay is clamped to the duration, turned into a 0–1
 * fraction, passed through the easing curve, and used to blend start and end linearly. Velocity is
 * a backward difference over one millisecond, scaled to units per second. The target is the value
 * at the full delay plus duration.
 */
package app.core;

/**
 * [FloatAnimationSpec] that animates based on the provided duration, delay, and [Easing] curve.
 */
public final class TweenFloatSpec implements FloatAnimationSpec {
    public final int durationMillis;
    public final int delayMillis;
    public final Easing easing;
    public final long durationNanos;
    public final long delayNanos;

    public TweenFloatSpec(int durationMillis, int delayMillis, Easing easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
        // Multiplying by a long literal widens the int first, so large millisecond counts do not
        // overflow int.
        this.durationNanos = durationMillis * 1000000L;
        this.delayNanos = delayMillis * 1000000L;
    }

    @Override
    public VectorizedAnimation vectorize(TwoWayConverter converter) {
        return new jc.t_2(this);
    }

    @Override
    public float getValueAt(long playTime, float startValue, float endValue, float startVelocity) {
        // With a 100 ms delay and a 300 ms duration, a play time of 250 ms gives 150 ms of clamped
        // time and a fraction of 0.5.
        long clampedPlayTime = x1.c_2.m(playTime - delayNanos, 0L, durationNanos);
        // A zero duration jumps straight to the end value, which also avoids dividing by zero.
        float positionFraction = durationMillis == 0 ? 1f : ((float) clampedPlayTime) / ((float) durationNanos);
        if (positionFraction < 0f) {
            positionFraction = 0f;
        } else if (positionFraction > 1f) {
            positionFraction = 1f;
        }
        float fractionEased = easing.transform(positionFraction);
        TwoWayConverter converter = TwoWayConverters.floatConverter;
        // Linear blend: an eased fraction of 0 gives startValue and 1 gives endValue.
        return endValue * fractionEased + (1 - fractionEased) * startValue;
    }

    @Override
    public float getVelocityAt(long playTime, float startValue, float endValue, float startVelocity) {
        long clampedPlayTime = x1.c_2.m(playTime - delayNanos, 0L, durationNanos);
        if (clampedPlayTime < 0L) {
            return 0f;
        } else if (clampedPlayTime == 0L) {
            // At zero elapsed time the caller's start velocity is returned unchanged.
            return startVelocity;
        } else {
            // Difference over the last millisecond, scaled to units per second
            return (float) (1000 * (
                getValueAt(
                    clampedPlayTime, startValue, endValue, startVelocity
                ) -
                getValueAt(
                    clampedPlayTime - 1000000L,
                    startValue,
                    endValue,
                    startVelocity
                )
            ));
        }
    }

    @Override
    public long getDurationNanos(float startValue, float endValue, float initialVelocity) {
        // The total includes the delay: a 300 ms duration plus a 100 ms delay gives 400,000,000
        // ns.
        return 1000000L * (durationMillis + delayMillis);
    }

    @Override
    public float getTargetValue(float startValue, float endValue, float startVelocity) {
        // Evaluated at the end of delay plus duration, where the clamped fraction is 1, so the
        // result is endValue blended by easing.transform(1).
        return getValueAt(
            getDurationNanos(
                startValue, endValue, startVelocity
            ),
            startValue, endValue, startVelocity
        );
    }
}
