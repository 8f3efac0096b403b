/*
 * Dagger factory for EnvironmentReader: get() resolves the context provider, and newInstance uses
 * the single-argument constructor. The reader therefore gets the device's SDK level and the
 * NotificationManagerCompat check.
 */
package ru.taldebex.core.data.diagnostics;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnvironmentReader_Factory implements Factory {
    public final Provider contextProvider;

    public EnvironmentReader_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public EnvironmentReader get() {
        return newInstance((Context) contextProvider.get());
    }

    public static EnvironmentReader_Factory create(Provider contextProvider) {
        return new EnvironmentReader_Factory(contextProvider);
    }

    public static EnvironmentReader newInstance(Context context) {
        return new EnvironmentReader(context);
    }
}
