package ru.taldebex.di.module;

import android.content.Context;

import di.e_2;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.model.data.storage.KeyValueStorage;

public final class StorageModule_KeyValueStorageFactory implements e_2 {
  public final e_2 contextProvider;

  public final e_2 dispatchersProvider;

  /**
   * Both parameters are e_2, so passing them in the wrong order compiles and fails only at the
   * casts in get().
   */
  public StorageModule_KeyValueStorageFactory(e_2 contextProvider,
      e_2 dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public KeyValueStorage get() {
    // Each get() resolves both providers and builds a new storage with its own scope; a wrong
    // provider type throws ClassCastException.
    return keyValueStorage((Context) contextProvider.get(), (DispatchersProvider) dispatchersProvider.get());
  }

  public static StorageModule_KeyValueStorageFactory create(e_2 contextProvider,
      e_2 dispatchersProvider) {
    return new StorageModule_KeyValueStorageFactory(contextProvider, dispatchersProvider);
  }

  public static KeyValueStorage keyValueStorage(Context context, DispatchersProvider dispatchers) {
    KeyValueStorage storage = StorageModule.INSTANCE.keyValueStorage(context, dispatchers);
    o8.e_2.k(storage);
    return storage;
  }
}
