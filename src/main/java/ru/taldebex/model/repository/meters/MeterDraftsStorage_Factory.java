/*
 * Dagger factory for MeterDraftsStorage. Each get() call pulls a KeyValueStorage from the stored
 * provider, casts it, and passes it to newInstance, so every call returns a new
 * MeterDraftsStorage. create builds the factory from that provider.
 */
package ru.taldebex.model.repository.meters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.model.data.storage.KeyValueStorage;

public final class MeterDraftsStorage_Factory implements Factory {
  public final Provider storageProvider;

  public MeterDraftsStorage_Factory(Provider storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public MeterDraftsStorage get() {
    return newInstance((KeyValueStorage) storageProvider.get());
  }

  public static MeterDraftsStorage_Factory create(Provider storageProvider) {
    return new MeterDraftsStorage_Factory(storageProvider);
  }

  public static MeterDraftsStorage newInstance(KeyValueStorage storage) {
    return new MeterDraftsStorage(storage);
  }
}
