/*
 * Holds the four callbacks for the code screen (back, code entry, submit and resend) so they
 * travel as one immutable value. The constructor takes submit before resend, which differs from
 * the field order, and each getter returns the stored reference unchanged.
 */
package ru.taldebex.ui.code;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CodeInputActions {
    public static final int $stable = 0;
    public final Function0 onBack;
    /**
     * Takes one argument, unlike the other three callbacks, which take none.
     */
    public final Function1 onCode;
    public final Function0 onResend;
    public final Function0 onSubmit;

    public CodeInputActions(Function0 onBack, Function1 onCode, Function0 onSubmit, Function0 onResend) {
        super();
        this.onBack = onBack;
        this.onCode = onCode;
        this.onSubmit = onSubmit;
        this.onResend = onResend;
        return;
    }

    public final Function0 getOnBack() {
        return this.onBack;
    }

    public final Function1 getOnCode() {
        return this.onCode;
    }

    public final Function0 getOnResend() {
        return this.onResend;
    }

    public final Function0 getOnSubmit() {
        return this.onSubmit;
    }
}
