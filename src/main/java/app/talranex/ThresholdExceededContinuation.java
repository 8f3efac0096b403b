package app.talranex;

import se.z_2;

/**
 * Two-argument block that answers whether an incoming int is strictly above the fixed threshold.
 */
public final class ThresholdExceededContinuation extends ye.i implements gf.e_2 {
    public int current;
    public final int threshold;

    @Override
    public final we.d_2 create(Object value, we.d_2 continuation) {
        ThresholdExceededContinuation thresholdExceededContinuation = new ThresholdExceededContinuation(this.threshold, continuation);
        // Each value gets a fresh instance carrying the same threshold.
        thresholdExceededContinuation.current = ((Number) value).intValue();
        return thresholdExceededContinuation;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((ThresholdExceededContinuation) create(Integer.valueOf(((Number) obj).intValue()), (we.d_2) obj2)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int it = this.current;
        se.a_2.e(obj);
        // Equal to the threshold is false: with threshold 5, the value 5 gives false and 6 gives
        // true.
        return Boolean.valueOf(it > this.threshold);
    }

    public ThresholdExceededContinuation(int threshold, we.d_2 continuation) {
        super(2, continuation);
        this.threshold = threshold;
    }
}
