/*
 * Dagger factory for ServerConfigImpl. get takes a KeyValueStorage from the stored provider, casts
 * it, and passes it to newInstance, which calls the constructor.
 */
package ru.taldebex.model.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.model.data.storage.KeyValueStorage;

public final class ServerConfigImpl_Factory implements Factory {
    public final Provider keyValueStorageProvider;

    public ServerConfigImpl_Factory(Provider provider) {
        this.keyValueStorageProvider = provider;
    }

    public static ServerConfigImpl_Factory create(Provider provider) {
        return new ServerConfigImpl_Factory(provider);
    }

    public static ServerConfigImpl newInstance(KeyValueStorage keyValueStorage) {
        return new ServerConfigImpl(keyValueStorage);
    }

    @Override // dagger.internal.Factory
    public ServerConfigImpl get() {
        // The cast fails with ClassCastException if the provider is bound to something other than
        // a KeyValueStorage.
        return newInstance((KeyValueStorage) this.keyValueStorageProvider.get());
    }
}
