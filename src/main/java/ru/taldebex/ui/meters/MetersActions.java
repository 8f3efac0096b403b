package ru.taldebex.ui.meters;

/**
 * Callbacks of the meters screen, grouped together with the meter input callbacks.
 */
public final class MetersActions {
    public static final int $stable = 0;

    public final gf.a_2 onClose;

    public final gf.a_2 onRetry;

    public final gf.c_2 onCounterClick;

    public final gf.a_2 onMissCounter;

    public final gf.a_2 onSend;

    public final MeterInputActions input;

    /**
     * onCounterClick is the only callback that takes an argument. The four a_2 callbacks are
     * positional and can be swapped without a compile error.
     */
    public MetersActions(
            gf.a_2 onClose,
            gf.a_2 onRetry,
            gf.c_2 onCounterClick,
            gf.a_2 onMissCounter,
            gf.a_2 onSend,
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

    public final gf.a_2 getOnClose() {
        return onClose;
    }

    public final gf.c_2 getOnCounterClick() {
        return onCounterClick;
    }

    public final gf.a_2 getOnMissCounter() {
        return onMissCounter;
    }

    public final gf.a_2 getOnRetry() {
        return onRetry;
    }

    public final gf.a_2 getOnSend() {
        return onSend;
    }
}
