/*
 * Two-argument suspend predicate that reports whether a float is greater than zero. e unboxes the
 * number, create copies it into a fresh instance bound to the given completion, and invokeSuspend
 * gives the answer on that instance.
 */
package app.core;

public final class PositiveValueCheck extends ye.i implements gf.e_2 {
    public float value;

    public PositiveValueCheck(int arity, we.d_2 completion) {
        super(arity, completion);
    }

    @Override
    public final we.d_2 create(Object object, we.d_2 completion) {
        PositiveValueCheck it = new PositiveValueCheck(
            2,
            completion
        );
        it.value = ((Number) object).floatValue();
        return it;
    }

    @Override
    public final Object e(Object object, Object object2) {
        float floatValue = ((Number) object).floatValue();
        we.d_2 completion = (we.d_2) object2;
        return ((PositiveValueCheck) create(Float.valueOf(floatValue), completion)).invokeSuspend(se.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        se.a_2.e(result);
        // Zero, negative values and NaN all give false, because every comparison with NaN fails.
        return (value > 0.0f) ? Boolean.TRUE : Boolean.FALSE;
    }
}
