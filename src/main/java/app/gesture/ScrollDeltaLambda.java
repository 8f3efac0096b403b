/*
 * A three-argument suspend block with three variants, all of which do nothing beyond calling
 * se.a_2.e on the incoming result before returning z_2.a.
 */
package app.gesture;

import se.z_2;

public final class ScrollDeltaLambda extends ye.i implements gf.f_2 {
    public final int variant;

    public ScrollDeltaLambda(int arity, we.d_2 continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    /**
     * Both value arguments are ignored; each call builds a new instance of the same variant with
     * arity 3 and runs it at once.
     */
    @Override
    public final Object d(Object obj, Object obj2, Object continuation) {
        switch (this.variant) {
            case 0:
                return new ScrollDeltaLambda(3, (we.d_2) continuation, 0).invokeSuspend(z_2.a);
            case 1:
                return new ScrollDeltaLambda(3, (we.d_2) continuation, 1).invokeSuspend(z_2.a);
            default:
                return new ScrollDeltaLambda(3, (we.d_2) continuation, 2).invokeSuspend(z_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                se.a_2.e(obj);
                return z_2.a;
            case 1:
                se.a_2.e(obj);
                return z_2.a;
            default:
                se.a_2.e(obj);
                return z_2.a;
        }
    }
}
