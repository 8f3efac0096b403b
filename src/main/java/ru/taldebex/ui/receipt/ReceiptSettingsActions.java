package ru.taldebex.ui.receipt;

import functions.Function0;
import functions.Function1;

public final class ReceiptSettingsActions {
    public static final int $stable = 0;
    public final Function0 onClose;
    public final Function1 onEmail;
    public final Function0 onPrimary;
    public final Function0 onRetry;
    public final Function1 onTarget;

    /**
     * The parameters run close, target, email, primary, retry, which is not the field order.
     * Positional callers must follow this order. onTarget and onEmail take one argument each; the
     * others take none.
     */
    public ReceiptSettingsActions(Function0 function0, Function1 function1, Function1 function12, Function0 function02, Function0 function03) {
        this.onClose = function0;
        this.onTarget = function1;
        this.onEmail = function12;
        this.onPrimary = function02;
        this.onRetry = function03;
    }

    public final Function0 getOnClose() {
        return this.onClose;
    }

    public final Function1 getOnEmail() {
        return this.onEmail;
    }

    public final Function0 getOnPrimary() {
        return this.onPrimary;
    }

    public final Function0 getOnRetry() {
        return this.onRetry;
    }

    public final Function1 getOnTarget() {
        return this.onTarget;
    }
}
