package ru.taldebex.ui.meters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks for meter entry: the numeric keypad, viewfinder controls, and the photo-frame actions.
 */
public final class MeterInputActions {
    public static final int $stable = 0;
    public final Function1<Character, Unit> onKey;
    public final Function0<Unit> onBackspace;
    public final Function0<Unit> onClear;
    public final Function0<Unit> onTorch;
    public final Function0<Unit> onCamera;
    public final Function0<Unit> onApply;
    public final Function0<Unit> onDismiss;
    public final Function0<Unit> onPhotoClose;

    /**
     * Order is keypad (key, backspace, clear), then torch and camera, then apply, dismiss and
     * photo close. Callers pass these positionally, and swapping two Function0 arguments still compiles.
     */
    public MeterInputActions(Function1<Character, Unit> onKey, Function0<Unit> onBackspace, Function0<Unit> onClear, Function0<Unit> onTorch,
            Function0<Unit> onCamera, Function0<Unit> onApply, Function0<Unit> onDismiss, Function0<Unit> onPhotoClose) {
        this.onKey = onKey;
        this.onBackspace = onBackspace;
        this.onClear = onClear;
        this.onTorch = onTorch;
        this.onCamera = onCamera;
        this.onApply = onApply;
        this.onDismiss = onDismiss;
        this.onPhotoClose = onPhotoClose;
    }

    public final Function0<Unit> getOnApply() {
        return onApply;
    }

    public final Function0<Unit> getOnBackspace() {
        return onBackspace;
    }

    public final Function0<Unit> getOnCamera() {
        return onCamera;
    }

    public final Function0<Unit> getOnClear() {
        return onClear;
    }

    public final Function0<Unit> getOnDismiss() {
        return onDismiss;
    }

    public final Function1<Character, Unit> getOnKey() {
        return onKey;
    }

    public final Function0<Unit> getOnPhotoClose() {
        return onPhotoClose;
    }

    public final Function0<Unit> getOnTorch() {
        return onTorch;
    }
}
