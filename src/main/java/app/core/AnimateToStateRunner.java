/*
 * One-argument suspend body that snaps an animation host straight to a target value. It ends any
 * running animation on the host, coerces the target through the host, and writes that result into
 * both the host's current value state and its target value state. create copies the host and
 * target into a fresh instance bound to a new completion, and invoke runs that copy's body once
 * with the unit value.
 */
package app.core;

public final class AnimateToStateRunner extends ye.i implements gf.c_2 {
    public final AnimationHost animatable;

    public final Object targetValue;

    public AnimateToStateRunner(AnimationHost animatable, Object targetValue, we.d_2 completion) {
        super(1, completion);
        this.animatable = animatable;
        this.targetValue = targetValue;
    }

    @Override
    public final we.d_2 create(we.d_2 completion) {
        return new AnimateToStateRunner(this.animatable, this.targetValue, completion);
    }

    @Override
    public final Object invoke(Object object) {
        AnimateToStateRunner animateToStateRunner = (AnimateToStateRunner) create((we.d_2) object);
        se.z_2 unit = se.z_2.a;
        animateToStateRunner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        se.a_2.e(result);
        AnimationHost animatable = this.animatable;
        AnimationHost.finishAnimation(animatable);
        Object target = AnimationHost.coerceTarget(animatable, this.targetValue);
        // The current value and the target get the same coerced object, so the host ends up with
        // value equal to target.
        animatable.internalState.valueState.setValue(target);
        animatable.targetValueState.setValue(target);
        return se.z_2.a;
    }
}
