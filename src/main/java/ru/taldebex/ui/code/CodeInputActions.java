package ru.taldebex.ui.code;

import gf.a_2;
import gf.c_2;

/**
 * Holds the four callbacks the code input screen forwards to. The constructor order is back, code,
 * submit, resend, which differs from the field order.
 */
public final class CodeInputActions {
    public static final int $stable = 0;
    public final a_2 onBack;
    public final c_2 onCode;
    public final a_2 onResend;
    public final a_2 onSubmit;

    public CodeInputActions(a_2 onBack, c_2 onCode, a_2 onSubmit, a_2 onResend) {
        super();
        this.onBack = onBack;
        this.onCode = onCode;
        this.onSubmit = onSubmit;
        this.onResend = onResend;
        return;
    }

    public final a_2 getOnBack() {
        return this.onBack;
    }

    public final c_2 getOnCode() {
        return this.onCode;
    }

    public final a_2 getOnResend() {
        return this.onResend;
    }

    public final a_2 getOnSubmit() {
        return this.onSubmit;
    }
}
