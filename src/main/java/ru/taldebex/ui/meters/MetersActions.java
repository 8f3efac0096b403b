package ru.taldebex.ui.meters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of the meters screen, grouped together with the meter input callbacks.
 */
public final class MetersActions {
    public static final int $stable = 0;

    public final Function0<Unit> onClose;

    public final Function0<Unit> onRetry;

    public final Function1<Integer, Unit> onCounterClick;

    public final Function0<Unit> onMissCounter;

    public final Function0<Unit> onSend;

    public final MeterInputActions input;

    /**
     * onCounterClick is the only callback that takes an argument. The four Function0 callbacks are
     * positional and can be swapped without a compile error.
     */
    public MetersActions(
            Function0<Unit> onClose,
            Function0<Unit> onRetry,
            Function1<Integer, Unit> onCounterClick,
            Function0<Unit> onMissCounter,
            Function0<Unit> onSend,
            MeterInputActions input
    ) {
        this.onClose = onClose;
        this.onRetry = onRetry;
        this.onCounterClick = onCounterClick;
        this.onMissCounter = onMissCounter;
        this.onSend = onSend;
        this.input = input;
    }

    public final MeterInputActions getInput() {
        return input;
    }

    public final Function0<Unit> getOnClose() {
        return onClose;
    }

    public final Function1<Integer, Unit> getOnCounterClick() {
        return onCounterClick;
    }

    public final Function0<Unit> getOnMissCounter() {
        return onMissCounter;
    }

    public final Function0<Unit> getOnRetry() {
        return onRetry;
    }

    public final Function0<Unit> getOnSend() {
        return onSend;
    }
}
