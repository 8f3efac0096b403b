package ru.taldebex.model.data.storage;

import app.inject.DependencyProvider;

import ru.taldebex.model.repository.accounts.AccountOrderStorage;

/**
 * Builds a new ProfileCacheImpl per get call.
 */
public final class ProfileCacheImpl_Factory implements DependencyProvider {
    public final DependencyProvider accountOrderStorageProvider;
    public final DependencyProvider storageProvider;

    /**
     * Parameter order is storage first, then account order, matching newInstance even though the
     * fields are declared the other way round.
     */
    public ProfileCacheImpl_Factory(DependencyProvider provider, DependencyProvider provider2) {
        this.storageProvider = provider;
        this.accountOrderStorageProvider = provider2;
    }

    public static ProfileCacheImpl_Factory create(DependencyProvider provider, DependencyProvider provider2) {
        return new ProfileCacheImpl_Factory(provider, provider2);
    }

    public static ProfileCacheImpl newInstance(KeyValueStorage keyValueStorage, AccountOrderStorage accountOrderStorage) {
        return new ProfileCacheImpl(keyValueStorage, accountOrderStorage);
    }

    @Override // app.inject.DependencyProvider
    public ProfileCacheImpl get() {
        // Both providers are resolved on every call.
        return newInstance((KeyValueStorage) this.storageProvider.get(), (AccountOrderStorage) this.accountOrderStorageProvider.get());
    }
}
