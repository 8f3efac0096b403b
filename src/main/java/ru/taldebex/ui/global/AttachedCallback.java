package ru.taldebex.ui.global;

import gf.a_2;
import gf.c_2;

/**
 * Holds a condition and a value source; run forwards the value only when both allow it.
 */
public final class AttachedCallback<T> {
    public static final int $stable = 0;

    public final a_2 condition;
    public final a_2 valueProvider;

    public AttachedCallback(a_2 condition, a_2 valueProvider) {
        this.condition = condition;
        this.valueProvider = valueProvider;
    }

    // Passes the provided value to the callback only while the condition holds and a value exists.
    public final void run(c_2 callback) {
        // The value provider is never called while the condition is false, so it may rely on the
        // condition holding.
        if ((Boolean) condition.invoke()) {
            Object value = valueProvider.invoke();
            if (value == null) return;
            callback.invoke(value);
        }
    }
}
