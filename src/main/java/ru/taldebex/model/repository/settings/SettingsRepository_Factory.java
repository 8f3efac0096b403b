/*
 * Dagger factory for SettingsRepository. Each get() call pulls a KeyValueStorage from the stored
 * provider, casts it, and passes it to newInstance, so every call returns a new
 * SettingsRepository. create builds the factory from that provider.
 */
package ru.taldebex.model.repository.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.model.data.storage.KeyValueStorage;

public final class SettingsRepository_Factory implements Factory {
  public final Provider storageProvider;

  public SettingsRepository_Factory(Provider storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public SettingsRepository get() {
    return newInstance((KeyValueStorage) storageProvider.get());
  }

  public static SettingsRepository_Factory create(Provider storageProvider) {
    return new SettingsRepository_Factory(storageProvider);
  }

  public static SettingsRepository newInstance(KeyValueStorage storage) {
    return new SettingsRepository(storage);
  }
}
