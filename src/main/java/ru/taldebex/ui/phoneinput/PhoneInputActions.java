/*
 * Holds three callbacks in final fields exposed through getters. onBack and onNext take no
 * argument, and onPhone takes one.
 */
package ru.taldebex.ui.phoneinput;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Callbacks for the phone input screen. */
public final class PhoneInputActions {
    public static final int $stable = 0;

    public final Function0 onBack;

    /**
     * Receives one argument per call; its type is not constrained here.
     */
    public final Function1 onPhone;

    public final Function0 onNext;

    public PhoneInputActions(Function0 onBack,
                             Function1 onPhone,
                             Function0 onNext) {
        super();
        this.onBack = onBack;
        this.onPhone = onPhone;
        this.onNext = onNext;
    }

    public final Function0 getOnBack() {
        return this.onBack;
    }

    public final Function1 getOnPhone() {
        return this.onPhone;
    }

    public final Function0 getOnNext() {
        return this.onNext;
    }
}
