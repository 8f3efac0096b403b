/*
 * Bundles the five callbacks the receipt settings screen fires into one holder whose fields are
 * set once: close, choose a DeliveryType, change the email text, the primary action and retry.
 */
package ru.taldebex.ui.receipt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.taldebex.core.model.delivery.DeliveryType;

public final class ReceiptSettingsActions {
    public static final int $stable = 0;
    public final Function0<Unit> onClose;
    public final Function1<String, Unit> onEmail;
    public final Function0<Unit> onPrimary;
    public final Function0<Unit> onRetry;
    public final Function1<DeliveryType, Unit> onTarget;

    /**
     * Arguments come in the order close, target, email, primary, retry, not the field order.
     * Swapping two Function0 arguments still compiles but wires the wrong handler.
     */
    public ReceiptSettingsActions(Function0<Unit> function0, Function1<DeliveryType, Unit> function1, Function1<String, Unit> function12, Function0<Unit> function02, Function0<Unit> function03) {
        this.onClose = function0;
        this.onTarget = function1;
        this.onEmail = function12;
        this.onPrimary = function02;
        this.onRetry = function03;
    }

    public final Function0<Unit> getOnClose() {
        return this.onClose;
    }

    public final Function1<String, Unit> getOnEmail() {
        return this.onEmail;
    }

    public final Function0<Unit> getOnPrimary() {
        return this.onPrimary;
    }

    public final Function0<Unit> getOnRetry() {
        return this.onRetry;
    }

    public final Function1<DeliveryType, Unit> getOnTarget() {
        return this.onTarget;
    }
}
