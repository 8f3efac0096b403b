/*
 * Holds the three raw-typed callbacks of the recovery screen: back, login (which takes one
 * argument) and next, all fixed at construction.
 */
package ru.taldebex.ui.recovery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RecoveryActions {
    public static final int $stable = 0;
    public final Function0 onBack;
    public final Function1 onLogin;
    public final Function0 onNext;

    /**
     * Argument order is back, login, next.
     */
    public RecoveryActions(Function0 function0, Function1 function1, Function0 function02) {
        this.onBack = function0;
        this.onLogin = function1;
        this.onNext = function02;
    }

    public final Function0 getOnBack() {
        return this.onBack;
    }

    public final Function1 getOnLogin() {
        return this.onLogin;
    }

    public final Function0 getOnNext() {
        return this.onNext;
    }
}
