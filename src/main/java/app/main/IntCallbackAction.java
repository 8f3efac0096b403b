/*
 * Both kind branches pass the same boxed value to the callback, so kind does not change the
 * result.
 */
package app.main;

// Passes the stored int value to the callback
public final class IntCallbackAction implements gf.a_2 {

    public final int kind;

    public final gf.c_2 callback;

    public final int value;

    public IntCallbackAction(int i, int i2, gf.c_2 function1) {
        this.kind = i2;
        this.callback = function1;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        se.z_2 unit = se.z_2.a;
        // Boxing happens once before the switch, and each branch passes this Integer.
        Integer num = this.value;
        switch (i) {
            case 0:
                this.callback.invoke(num);
                return unit;
            default:
                this.callback.invoke(num);
                return unit;
        }
    }
}
