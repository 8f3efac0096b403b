package ru.taldebex.ui.meters;

/**
 * Callbacks for meter entry: the numeric keypad, viewfinder controls, and the photo-frame actions.
 */
public final class MeterInputActions {
    public static final int $stable = 0;
    public final gf.c_2 onKey;
    public final gf.a_2 onBackspace;
    public final gf.a_2 onClear;
    public final gf.a_2 onTorch;
    public final gf.a_2 onCamera;
    public final gf.a_2 onApply;
    public final gf.a_2 onDismiss;
    public final gf.a_2 onPhotoClose;

    /**
     * Order is keypad (key, backspace, clear), then torch and camera, then apply, dismiss and
     * photo close. Callers pass these positionally, and swapping two a_2 arguments still compiles.
     */
    public MeterInputActions(gf.c_2 onKey, gf.a_2 onBackspace, gf.a_2 onClear, gf.a_2 onTorch,
            gf.a_2 onCamera, gf.a_2 onApply, gf.a_2 onDismiss, gf.a_2 onPhotoClose) {
        this.onKey = onKey;
        this.onBackspace = onBackspace;
        this.onClear = onClear;
        this.onTorch = onTorch;
        this.onCamera = onCamera;
        this.onApply = onApply;
        this.onDismiss = onDismiss;
        this.onPhotoClose = onPhotoClose;
    }

    public final gf.a_2 getOnApply() {
        return onApply;
    }

    public final gf.a_2 getOnBackspace() {
        return onBackspace;
    }

    public final gf.a_2 getOnCamera() {
        return onCamera;
    }

    public final gf.a_2 getOnClear() {
        return onClear;
    }

    public final gf.a_2 getOnDismiss() {
        return onDismiss;
    }

    public final gf.c_2 getOnKey() {
        return onKey;
    }

    public final gf.a_2 getOnPhotoClose() {
        return onPhotoClose;
    }

    public final gf.a_2 getOnTorch() {
        return onTorch;
    }
}
