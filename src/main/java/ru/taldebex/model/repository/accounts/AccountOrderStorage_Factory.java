package ru.taldebex.model.repository.accounts;

import app.inject.InstanceProvider;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.model.data.storage.KeyValueStorage;

/**
 * Provider for AccountOrderStorage. Each get() builds a new instance from whatever the two wrapped
 * providers return at that call.
 */
public final class AccountOrderStorage_Factory implements InstanceProvider {
  public final InstanceProvider storageProvider;

  public final InstanceProvider dispatchersProvider;

  public AccountOrderStorage_Factory(InstanceProvider storageProvider,
      InstanceProvider dispatchersProvider) {
    this.storageProvider = storageProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AccountOrderStorage get() {
    // The casts throw ClassCastException if a provider yields another type. Storage is fetched
    // before dispatchers.
    return newInstance((KeyValueStorage) storageProvider.get(),
        (DispatchersProvider) dispatchersProvider.get());
  }

  public static AccountOrderStorage_Factory create(InstanceProvider storageProvider,
      InstanceProvider dispatchersProvider) {
    return new AccountOrderStorage_Factory(storageProvider, dispatchersProvider);
  }

  public static AccountOrderStorage newInstance(KeyValueStorage storage,
      DispatchersProvider dispatchersProvider) {
    return new AccountOrderStorage(storage, dispatchersProvider);
  }
}
