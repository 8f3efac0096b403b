/*
 * One-argument suspend body that only ends the host's running animation and leaves its value and
 * target as they are. create rebinds the same host to a new completion, and invoke runs that fresh
 * copy once and returns unit.
 */
package app.core;

public final class ResetAnimatableRunner extends ye.i implements gf.c_2 {
    public final AnimationHost animatable;

    public ResetAnimatableRunner(AnimationHost animatable, we.d_2 completion) {
        super(1, completion);
        this.animatable = animatable;
    }

    @Override
    public final we.d_2 create(we.d_2 completion) {
        return new ResetAnimatableRunner(this.animatable, completion);
    }

    @Override
    public final Object invoke(Object object) {
        ResetAnimatableRunner resetAnimatableRunner = (ResetAnimatableRunner) create((we.d_2) object);
        se.z_2 unit = se.z_2.a;
        resetAnimatableRunner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        se.a_2.e(result);
        AnimationHost.finishAnimation(this.animatable);
        return se.z_2.a;
    }
}
