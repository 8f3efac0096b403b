package ru.taldebex.model.repository.pay;

import app.inject.InstanceProvider;

import ru.taldebex.model.data.storage.KeyValueStorage;

/**
 * Provider for PendingPaymentStorage. Every get() creates a new instance around the
 * KeyValueStorage that storageProvider returns at that call.
 */
public final class PendingPaymentStorage_Factory implements InstanceProvider {
  public final InstanceProvider storageProvider;

  public PendingPaymentStorage_Factory(InstanceProvider storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public PendingPaymentStorage get() {
    return newInstance((KeyValueStorage) storageProvider.get());
  }

  public static PendingPaymentStorage_Factory create(InstanceProvider storageProvider) {
    return new PendingPaymentStorage_Factory(storageProvider);
  }

  public static PendingPaymentStorage newInstance(KeyValueStorage storage) {
    return new PendingPaymentStorage(storage);
  }
}
