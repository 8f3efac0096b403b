/*
 * Dagger factory for ProfileCacheImpl. It holds one provider for KeyValueStorage and one for
 * AccountOrderStorage, and get resolves both and passes them to newInstance. Callers and tests can
 * also use newInstance directly with ready instances.
 */
package ru.taldebex.model.data.storage;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.model.repository.accounts.AccountOrderStorage;

public final class ProfileCacheImpl_Factory implements Factory {
    public final Provider accountOrderStorageProvider;
    public final Provider storageProvider;

    /**
     * The first provider is the storage and the second is the account order, matching the
     * constructor's parameter order even though the fields are declared the other way round.
     */
    public ProfileCacheImpl_Factory(Provider provider, Provider provider2) {
        this.storageProvider = provider;
        this.accountOrderStorageProvider = provider2;
    }

    public static ProfileCacheImpl_Factory create(Provider provider, Provider provider2) {
        return new ProfileCacheImpl_Factory(provider, provider2);
    }

    public static ProfileCacheImpl newInstance(KeyValueStorage keyValueStorage, AccountOrderStorage accountOrderStorage) {
        return new ProfileCacheImpl(keyValueStorage, accountOrderStorage);
    }

    @Override // dagger.internal.Factory
    public ProfileCacheImpl get() {
        // Resolves both providers on each call, so every get returns a new ProfileCacheImpl.
        return newInstance((KeyValueStorage) this.storageProvider.get(), (AccountOrderStorage) this.accountOrderStorageProvider.get());
    }
}
