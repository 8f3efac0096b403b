package ru.taldebex.core.data.diagnostics;

import android.content.Context;

import di.e_2;

/**
 * Each get() builds a new ProcessExitReader from the provider's current Context. Nothing is cached
 * here.
 */
public final class ProcessExitReader_Factory implements e_2 {
    public final e_2 contextProvider;

    public ProcessExitReader_Factory(e_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ProcessExitReader get() {
        return newInstance((Context) contextProvider.get());
    }

    public static ProcessExitReader_Factory create(e_2 contextProvider) {
        return new ProcessExitReader_Factory(contextProvider);
    }

    public static ProcessExitReader newInstance(Context context) {
        return new ProcessExitReader(context);
    }
}
