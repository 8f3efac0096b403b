package ru.taldebex.model.data.storage;

import app.inject.DependencyProvider;

/**
 * Builds a new OfficesCacheImpl per get call.
 */
public final class OfficesCacheImpl_Factory implements DependencyProvider {
    public final DependencyProvider storageProvider;

    public OfficesCacheImpl_Factory(DependencyProvider provider) {
        this.storageProvider = provider;
    }

    public static OfficesCacheImpl_Factory create(DependencyProvider provider) {
        return new OfficesCacheImpl_Factory(provider);
    }

    public static OfficesCacheImpl newInstance(KeyValueStorage keyValueStorage) {
        return new OfficesCacheImpl(keyValueStorage);
    }

    @Override // app.inject.DependencyProvider
    public OfficesCacheImpl get() {
        // The storage is fetched from its provider on each call.
        return newInstance((KeyValueStorage) this.storageProvider.get());
    }
}
