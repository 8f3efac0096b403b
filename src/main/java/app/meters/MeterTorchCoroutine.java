/*
 * Two small tasks on the meters fragment, run through invokeSuspend and selected by the
 * constructor that built the instance. The fragment-first constructor (id 0) switches the torch to
 * the flag's state. The flag-first constructor (id 1) clears the photo when the flag is false.
 * create rebuilds through the matching constructor, so copies keep their id, and e makes such a
 * copy and runs it at once.
 */
package app.meters;

import ru.taldebex.ui.meters.MetersFragment;

import se.z_2;

public final class MeterTorchCoroutine extends ye.i implements gf.e_2 {
    public final int id;
    public final MetersFragment fragment;
    public final boolean flag;

    /**
     * Id 0 constructor: the flag is the requested torch state.
     */
    public MeterTorchCoroutine(MetersFragment metersFragment, boolean flag, we.d_2 continuation) {
        super(2, continuation);
        this.id = 0;
        this.fragment = metersFragment;
        this.flag = flag;
    }

    /**
     * Builds a fresh copy for a new continuation and ignores value. The argument order picks the
     * constructor: fragment-first gives id 0 and flag-first gives id 1.
     */
    @Override
    public final we.d_2 create(Object value, we.d_2 continuation) {
        switch (this.id) {
            case 0:
                return new MeterTorchCoroutine(this.fragment, this.flag, continuation);
            default:
                return new MeterTorchCoroutine(this.flag, this.fragment, continuation);
        }
    }

    /**
     * Both branches do the same thing: copy via create, run the copy's body once with z_2.a, and
     * return z_2.a whatever invokeSuspend returned.
     */
    @Override
    public final Object e(Object scope, Object continuation) {
        switch (this.id) {
            case 0:
                MeterTorchCoroutine meterTorchCoroutine = (MeterTorchCoroutine) create((zf.y_2) scope, (we.d_2) continuation);
                z_2 unit = z_2.a;
                meterTorchCoroutine.invokeSuspend(unit);
                return unit;
            default:
                MeterTorchCoroutine meterTorchCoroutine2 = (MeterTorchCoroutine) create((zf.y_2) scope, (we.d_2) continuation);
                z_2 unit2 = z_2.a;
                meterTorchCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.id) {
            case 0:
                se.a_2.e(result);
                // Torch could not be switched on: let the view model handle it
                if (!MetersFragment._access$getTorch(this.fragment).set(this.flag) && this.flag) {
                    // Reached only when set returned false and the flag is true; a failed
                    // switch-off is not reported.
                    this.fragment.getViewModel().onTorchToggle();
                }
                return z_2.a;
            default:
                se.a_2.e(result);
                // Id 1: a false flag clears the fragment's photo through its accessor, and true
                // leaves the photo untouched.
                if (!this.flag) {
                    MetersFragment._access$clearPhoto(this.fragment);
                }
                return z_2.a;
        }
    }

    /**
     * Id 1 constructor: passing false makes the body clear the photo.
     */
    public MeterTorchCoroutine(boolean flag, MetersFragment metersFragment, we.d_2 continuation) {
        super(2, continuation);
        this.id = 1;
        this.flag = flag;
        this.fragment = metersFragment;
    }
}
