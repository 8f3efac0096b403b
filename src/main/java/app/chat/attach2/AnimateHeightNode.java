/*
 * Measures one child and reports a height that follows the child's measured height through an
 * animatable. Each pass compares the new height with the one kept in previousHeight.u. The first
 * pass creates the animatable at that height, a changed height launches a SuspendTask carrying the
 * animatable and the AnimateTo, and an equal height reuses the animatable as it is.
 * PlaceChildLambda then places the child against the resulting height.
 */
package app.chat.attach2;

import app.chat.SuspendTask;

public final class AnimateHeightNode extends g1.p_2 implements f2.x_2 {
    public final j5.c_2 previousHeight;
    public v.a0_2 sizeState;
    public v.d_2 animatable;

    public AnimateHeightNode(v.a0_2 sizeState) {
        j5.c_2 provider = new j5.c_2(25, false);
        sizeState.getClass();
        this.sizeState = sizeState;
        this.previousHeight = provider;
    }

    @Override
    public final int f(f2.p0_2 intrinsicMeasureScope, d2.g0_2 measurable, int width) {
        measurable.getClass();
        return measurable.O(width);
    }

    @Override
    public final d2.i0_2 b(d2.j0_2 measureScope, d2.g0_2 measurable, long cont) {
        measurable.getClass();
        d2.s0_2 drawState = measurable.a(cont);
        int height = drawState.u;
        Integer previous = (Integer) previousHeight.u;
        // The new height is stored before the case is chosen, so the next pass compares against
        // it. For example, heights 120 then 200 give AnimateTo(200), and a third pass at 200 gives
        // NoChange.
        previousHeight.u = height;
        NoChange animateFrom = NoChange.INSTANCE;
        // Snap on the first measurement, animate when the measured height changes.
        Object changeSpec;
        if (previous == null) {
            changeSpec = new Snap(height);
        } else if (previous.intValue() == height) {
            changeSpec = animateFrom;
        } else {
            changeSpec = new AnimateTo(height);
        }
        v.d_2 animatable2;
        if (changeSpec instanceof Snap) {
            animatable2 = v.e_2.a(((Snap) changeSpec).height);
            animatable = animatable2;
        } else if (changeSpec instanceof AnimateTo) {
            animatable2 = animatable;
            if (animatable2 == null) {
                d7.q.n("Required value was null.");
                return null;
            }
            zf.b0_2.u(j0(), null, null, new SuspendTask(animatable2, (AnimateTo) changeSpec, this, null, 4), 3);
        } else {
            if (!changeSpec.equals(animateFrom)) {
                t5.a_2.c();
                return null;
            }
            animatable2 = animatable;
            if (animatable2 == null) {
                d7.q.n("Required value was null.");
                return null;
            }
        }
        // The animatable's current float goes through jf.a_2.E and then z9.c_2.s together with the
        // constraints. That one result is passed to measureScope.P and to PlaceChildLambda as its
        // offset.
        int summary = z9.c_2.s(cont, jf.a_2.E(((Number) animatable2.d()).floatValue()));
        int l = drawState.t;
        PlaceChildLambda content = new PlaceChildLambda(drawState, summary);
        return measureScope.P(l, summary, te.s_2.t, content);
    }

    @Override
    public final int g(f2.p0_2 intrinsicMeasureScope, d2.g0_2 measurable, int height) {
        measurable.getClass();
        return measurable.b(height);
    }

    @Override
    public final int h(f2.p0_2 intrinsicMeasureScope, d2.g0_2 measurable, int height) {
        measurable.getClass();
        return measurable.S(height);
    }

    @Override
    public final int a(f2.p0_2 intrinsicMeasureScope, d2.g0_2 measurable, int height) {
        measurable.getClass();
        return measurable.U(height);
    }

    @Override
    public final void o0() {
        // After this, previous is null on the next measure, so that pass takes the Snap path and
        // creates a new animatable before any AnimateTo needs one.
        previousHeight.u = null;
        animatable = null;
    }
}
