/*
 * Keeps a list of animation value states, observable active and finished flags, and a last frame
 * time, and emits a composable that starts a loop effect only while either flag is true.
 * runAnimationLoop keeps a nullable state slot that survives recomposition and rebuilds the effect
 * object when the composer reports that this scheduler changed. It then attaches a restart lambda
 * so the call can be repeated.
 */
package app.core;

public final class AnimationScheduler {
    /**
     * The backing array starts with room for 16 entries.
     */
    public final w0.d_2 animations = new w0.d_2(new AnimationValueState[16]);
    public final u0.b1_2 isFinished;
    public long lastFrameTimeNanos;
    public final u0.b1_2 isActive;

    public AnimationScheduler() {
        Boolean bool = Boolean.FALSE;
        u0.p0_2 structuralEqualityPolicy = u0.p0_2.y;
        this.isFinished = u0.d_2.K(bool, structuralEqualityPolicy);
        // Starts at Long.MIN_VALUE, below any real frame timestamp.
        this.lastFrameTimeNanos = Long.MIN_VALUE;
        this.isActive = u0.d_2.K(Boolean.TRUE, structuralEqualityPolicy);
    }

    public final void runAnimationLoop(u0.m_2 composer, int i) {
        u0.u0_2 it;
        u0.p0_2 empty;
        u0.p_2 restartGroup = (u0.p_2) composer;
        restartGroup.T(-318043801);
        boolean changed = restartGroup.h(this);
        // The body is skipped only when this yields 2 and the composer allows skipping: with i =
        // 0, an unchanged scheduler gives 2|0 = 2 and may skip, while a changed one gives (4|0)&3
        // = 0 and must run; if bit 0 of i is set the result is odd and the body always runs.
        if ((((changed ? 4 : 2) | i) & 3) == 2 && restartGroup.x()) {
            restartGroup.L();
        } else {
            Object object0 = restartGroup.G();
            empty = u0.l_2.a;
            // The state slot is created only when the stored value is still the empty marker, so
            // later recompositions reuse the same slot.
            if (object0 == empty) {
                object0 = u0.d_2.K(null, u0.p0_2.y);
                restartGroup.b0(object0);
            }
            it = (u0.u0_2) object0;
            // The loop effect only runs while active or finished is set
            if ((Boolean) isActive.getValue() || (Boolean) isFinished.getValue()) {
                restartGroup.R(1719915818);
                changed = restartGroup.h(this);
                Object object = restartGroup.G();
                // The effect object is rebuilt when the scheduler changed or nothing is stored
                // yet, so it never keeps a reference to an older scheduler.
                if (changed || object == empty) {
                    object = new androidx.lifecycle.j0_2(it, this, null, 19);
                    restartGroup.b0(object);
                }
                u0.d_2.f((gf.e_2) object, this, restartGroup);
                restartGroup.p(false);
            } else {
                restartGroup.R(1721436120);
                restartGroup.p(false);
            }
        }
        u0.h1_2 endRestartGroup = restartGroup.r();
        if (endRestartGroup != null) {
            // The restart lambda carries i and this scheduler, so a repeated call gets the same
            // flags.
            endRestartGroup.d = new b0.k_2(i, 23, this);
        }
    }
}
