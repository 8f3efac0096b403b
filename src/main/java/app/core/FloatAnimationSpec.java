/*
 * Declares a float-only animation spec. Value, velocity, duration and final value are each derived
 * from start, end and start velocity, with play time in nanoseconds.
 */
package app.core;

public interface FloatAnimationSpec extends ScrollRequest {
    float getValueAt(long playTimeNanos, float startValue, float endValue, float startVelocity);
    float getVelocityAt(long playTimeNanos, float startValue, float endValue, float startVelocity);
    long getDurationNanos(float startValue, float endValue, float startVelocity);
    float getTargetValue(float startValue, float endValue, float startVelocity);
}
