/*
 * Dagger factory for PendingPaymentStorage. Each get() call pulls a KeyValueStorage from the
 * stored provider, casts it, and passes it to newInstance, which constructs a new
 * PendingPaymentStorage every time. create builds the factory from the provider.
 */
package ru.taldebex.model.repository.pay;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.model.data.storage.KeyValueStorage;

public final class PendingPaymentStorage_Factory implements Factory {
  public final Provider storageProvider;

  public PendingPaymentStorage_Factory(Provider storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public PendingPaymentStorage get() {
    return newInstance((KeyValueStorage) storageProvider.get());
  }

  public static PendingPaymentStorage_Factory create(Provider storageProvider) {
    return new PendingPaymentStorage_Factory(storageProvider);
  }

  public static PendingPaymentStorage newInstance(KeyValueStorage storage) {
    return new PendingPaymentStorage(storage);
  }
}
