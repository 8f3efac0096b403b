package ru.taldebex.core.data.diagnostics;

import android.content.Context;

import di.e_2;

/**
 * Each get() builds a new EnvironmentReader through its one-argument constructor, so it always
 * uses the device SDK level.
 */
public final class EnvironmentReader_Factory implements e_2 {
    public final e_2 contextProvider;

    public EnvironmentReader_Factory(e_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public EnvironmentReader get() {
        return newInstance((Context) contextProvider.get());
    }

    public static EnvironmentReader_Factory create(e_2 contextProvider) {
        return new EnvironmentReader_Factory(contextProvider);
    }

    public static EnvironmentReader newInstance(Context context) {
        return new EnvironmentReader(context);
    }
}
