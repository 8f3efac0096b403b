/*
 * Holds two shared defaults: a u0.y_2 and one FlingDecayDefault instance.
 */
package app.gesture;

public abstract class ScrollDefaults {
    public static final u0.y_2 LOCAL_SPEC = new u0.y_2();
    public static final FlingDecayDefault DEFAULT_SPEC = new FlingDecayDefault();
}
