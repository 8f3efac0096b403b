package ru.taldebex.ui.global;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds a condition and a value source; run forwards the value only when both allow it.
 */
public final class AttachedCallback<T> {
    public static final int $stable = 0;

    public final Function0<Boolean> condition;
    public final Function0<T> valueProvider;

    public AttachedCallback(Function0<Boolean> condition, Function0<T> valueProvider) {
        this.condition = condition;
        this.valueProvider = valueProvider;
    }

    // Passes the provided value to the callback only while the condition holds and a value exists.
    public final void run(Function1<? super T, Unit> callback) {
        // The value provider is never called while the condition is false, so it may rely on the
        // condition holding.
        if (condition.invoke()) {
            T value = valueProvider.invoke();
            if (value == null) return;
            callback.invoke(value);
        }
    }
}
