/*
 * Dagger factory for AccountOrderStorage. create wraps a storage provider and a dispatchers
 * provider. Each get() call fetches a KeyValueStorage and a DispatchersProvider from them, casts
 * both, and passes them to newInstance, which builds a new AccountOrderStorage every time.
 */
package ru.taldebex.model.repository.accounts;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.model.data.storage.KeyValueStorage;

public final class AccountOrderStorage_Factory implements Factory {
  public final Provider storageProvider;

  public final Provider dispatchersProvider;

  public AccountOrderStorage_Factory(Provider storageProvider,
      Provider dispatchersProvider) {
    this.storageProvider = storageProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AccountOrderStorage get() {
    // The casts assume the providers yield exactly these types; any other binding fails here with
    // a ClassCastException.
    return newInstance((KeyValueStorage) storageProvider.get(),
        (DispatchersProvider) dispatchersProvider.get());
  }

  public static AccountOrderStorage_Factory create(Provider storageProvider,
      Provider dispatchersProvider) {
    return new AccountOrderStorage_Factory(storageProvider, dispatchersProvider);
  }

  public static AccountOrderStorage newInstance(KeyValueStorage storage,
      DispatchersProvider dispatchersProvider) {
    return new AccountOrderStorage(storage, dispatchersProvider);
  }
}
