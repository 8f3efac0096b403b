package ru.taldebex.ui.main;

import di.e_2;

public final class MainUiMapper_Factory implements e_2 {
    public final e_2 serviceReadingMapperProvider;

    public MainUiMapper_Factory(e_2 serviceReadingMapperProvider) {
        this.serviceReadingMapperProvider = serviceReadingMapperProvider;
    }

    public static MainUiMapper_Factory create(e_2 serviceReadingMapperProvider) {
        return new MainUiMapper_Factory(serviceReadingMapperProvider);
    }

    public static MainUiMapper newInstance(ServiceReadingMapper serviceReadingMapper) {
        return new MainUiMapper(serviceReadingMapper);
    }

    @Override
    public MainUiMapper get() {
        return newInstance((ServiceReadingMapper) this.serviceReadingMapperProvider.get());
    }
}
