/*
 * Builds a new MainUiMapper on each get() call from a ServiceReadingMapper taken from its
 * provider. newInstance builds one directly from a mapper the caller already holds.
 */
package ru.taldebex.ui.main;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainUiMapper_Factory implements Factory {
    public final Provider serviceReadingMapperProvider;

    public MainUiMapper_Factory(Provider serviceReadingMapperProvider) {
        this.serviceReadingMapperProvider = serviceReadingMapperProvider;
    }

    public static MainUiMapper_Factory create(Provider serviceReadingMapperProvider) {
        return new MainUiMapper_Factory(serviceReadingMapperProvider);
    }

    public static MainUiMapper newInstance(ServiceReadingMapper serviceReadingMapper) {
        return new MainUiMapper(serviceReadingMapper);
    }

    @Override
    public MainUiMapper get() {
        // The provider is queried on every call. Whether several mappers share one
        // ServiceReadingMapper depends on how that provider scopes its value.
        return newInstance((ServiceReadingMapper) this.serviceReadingMapperProvider.get());
    }
}
