package ru.taldebex.model.repository.meters;

import app.inject.InstanceProvider;

import ru.taldebex.model.data.storage.KeyValueStorage;

/**
 * Provider for MeterDraftsStorage. Each get() makes a new instance with its own lock, so two
 * instances over one storage do not serialize with each other.
 */
public final class MeterDraftsStorage_Factory implements InstanceProvider {
  public final InstanceProvider storageProvider;

  public MeterDraftsStorage_Factory(InstanceProvider storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public MeterDraftsStorage get() {
    return newInstance((KeyValueStorage) storageProvider.get());
  }

  public static MeterDraftsStorage_Factory create(InstanceProvider storageProvider) {
    return new MeterDraftsStorage_Factory(storageProvider);
  }

  public static MeterDraftsStorage newInstance(KeyValueStorage storage) {
    return new MeterDraftsStorage(storage);
  }
}
