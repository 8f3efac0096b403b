package ru.taldebex.model.repository.settings;

import app.inject.InstanceProvider;

import ru.taldebex.model.data.storage.KeyValueStorage;

/**
 * Provider for SettingsRepository. Every get() creates a new instance around the KeyValueStorage
 * that storageProvider returns at that call.
 */
public final class SettingsRepository_Factory implements InstanceProvider {
  public final InstanceProvider storageProvider;

  public SettingsRepository_Factory(InstanceProvider storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public SettingsRepository get() {
    return newInstance((KeyValueStorage) storageProvider.get());
  }

  public static SettingsRepository_Factory create(InstanceProvider storageProvider) {
    return new SettingsRepository_Factory(storageProvider);
  }

  public static SettingsRepository newInstance(KeyValueStorage storage) {
    return new SettingsRepository(storage);
  }
}
