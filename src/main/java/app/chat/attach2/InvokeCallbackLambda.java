/*
 * Binds an integer to a one-argument callback: invoking it calls callback with value boxed as an
 * Integer and returns Unit.
 */
package app.chat.attach2;

import ru.taldebex.core.designsystem.components.control.AppControlsKt;

public final class InvokeCallbackLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final int value;

    /**
     * The constructor takes the value first and kind second. Both kinds pass the value the same
     * way, so value 3 calls callback with 3.
     */
    public InvokeCallbackLambda(int i, int i2, kotlin.jvm.functions.Function1 function1) {
        this.kind = i2;
        this.callback = function1;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(Integer.valueOf(this.value));
                return kotlin.Unit.INSTANCE;
            default:
                float minSegmentWidth = AppControlsKt.MinSegmentWidth;
                this.callback.invoke(Integer.valueOf(this.value));
                return kotlin.Unit.INSTANCE;
        }
    }
}
