/*
 * Declares play-time queries for a typed animation: value, velocity vector and finished test at a
 * given time, plus duration, initial value, converter and whether it runs forever.
 */
package app.core;

/**
 * Time-based lookup of animation values and velocity.
 */
public interface VectorizedTrack {
    boolean isInfinite();
    boolean isFinishedAt(long playTimeNanos);
    Object getValueAt(long playTimeNanos);
    AnimationVector getVelocityVectorAt(long playTimeNanos);
    Object getInitialValue();
    TwoWayConverter getTypeConverter();
    long getDurationNanos();
}
