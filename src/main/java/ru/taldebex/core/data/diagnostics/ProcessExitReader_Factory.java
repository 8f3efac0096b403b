/*
 * Dagger factory for ProcessExitReader. It holds one context provider, and each get() resolves it
 * and passes the Context to newInstance, which builds a new reader with nothing cached between
 * calls.
 */
package ru.taldebex.core.data.diagnostics;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProcessExitReader_Factory implements Factory {
    public final Provider contextProvider;

    public ProcessExitReader_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ProcessExitReader get() {
        return newInstance((Context) contextProvider.get());
    }

    public static ProcessExitReader_Factory create(Provider contextProvider) {
        return new ProcessExitReader_Factory(contextProvider);
    }

    public static ProcessExitReader newInstance(Context context) {
        return new ProcessExitReader(context);
    }
}
