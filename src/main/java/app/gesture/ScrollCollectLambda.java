/*
 * Runs a scroll step of $delta against the l1_2 logic held by the k1_2 it receives, as a
 * two-argument suspend block. Both variants behave identically. create copies the delta and
 * variant into a fresh instance and stores the k1_2 in L$0; e calls create, then invokeSuspend.
 */
package app.gesture;

import se.z_2;

import app.gesture.k1_2;
import app.gesture.l1_2;

public final class ScrollCollectLambda extends ye.i implements gf.e_2 {
    public Object L$0;
    public final int variant;
    public final long $delta;

    public ScrollCollectLambda(long delta, we.d_2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.$delta = delta;
    }

    @Override
    public final we.d_2 create(Object obj, we.d_2 continuation) {
        switch (this.variant) {
            case 0:
                ScrollCollectLambda scrollCollectLambda = new ScrollCollectLambda(this.$delta, continuation, 0);
                scrollCollectLambda.L$0 = obj;
                return scrollCollectLambda;
            default:
                ScrollCollectLambda scrollCollectLambda2 = new ScrollCollectLambda(this.$delta, continuation, 1);
                scrollCollectLambda2.L$0 = obj;
                return scrollCollectLambda2;
        }
    }

    @Override
    public final Object e(Object obj, Object continuation) {
        switch (this.variant) {
            case 0:
                return ((ScrollCollectLambda) create((k1_2) obj, (we.d_2) continuation)).invokeSuspend(z_2.a);
            default:
                return ((ScrollCollectLambda) create((k1_2) obj, (we.d_2) continuation)).invokeSuspend(z_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                // se.a_2.e is called on the incoming result before any work; the step then calls
                // l1_2.a with the logic's h field, $delta and 1.
                se.a_2.e(obj);
                l1_2 logic = ((k1_2) this.L$0).a;
                l1_2.a(logic, logic.h, this.$delta, 1);
                return z_2.a;
            }
            default: {
                se.a_2.e(obj);
                l1_2 logic = ((k1_2) this.L$0).a;
                l1_2.a(logic, logic.h, this.$delta, 1);
                return z_2.a;
            }
        }
    }
}
