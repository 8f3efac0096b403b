/*
 * Dagger factory for OfficesCacheImpl. get takes a KeyValueStorage from the stored provider and
 * builds a new cache around it through newInstance.
 */
package ru.taldebex.model.data.storage;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OfficesCacheImpl_Factory implements Factory {
    public final Provider storageProvider;

    public OfficesCacheImpl_Factory(Provider provider) {
        this.storageProvider = provider;
    }

    public static OfficesCacheImpl_Factory create(Provider provider) {
        return new OfficesCacheImpl_Factory(provider);
    }

    public static OfficesCacheImpl newInstance(KeyValueStorage keyValueStorage) {
        return new OfficesCacheImpl(keyValueStorage);
    }

    @Override // dagger.internal.Factory
    public OfficesCacheImpl get() {
        // A new OfficesCacheImpl is returned on every call; only the storage instance may be
        // shared.
        return newInstance((KeyValueStorage) this.storageProvider.get());
    }
}
