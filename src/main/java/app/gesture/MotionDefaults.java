/*
 * Holds a singleton INSTANCE with two shared defaults: an animation spec from v.e_2.q and a b_2.
 */
package app.gesture;

import app.gesture.b_2;

public final class MotionDefaults {
    public static final MotionDefaults INSTANCE = new MotionDefaults();
    public static final v.p0_2 ANIMATION_SPEC = v.e_2.q(0.0f, 7, null);
    public static final b_2 DEFAULT = new b_2();

    public MotionDefaults() {
    }
}
