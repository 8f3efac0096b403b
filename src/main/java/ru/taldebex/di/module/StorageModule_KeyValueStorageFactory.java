/*
 * Dagger factory for KeyValueStorage: get() resolves a Context and a DispatchersProvider, then
 * StorageModule.keyValueStorage builds a new storage with its own coroutine scope; nothing is
 * cached, so each get() yields a separate instance and scope. checkNotNullFromProvides throws
 * NullPointerException if the module returns null.
 */
package ru.taldebex.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.model.data.storage.KeyValueStorage;

public final class StorageModule_KeyValueStorageFactory implements Factory {
  public final Provider contextProvider;

  public final Provider dispatchersProvider;

  /**
   * Both parameters are Provider, so passing them in the wrong order compiles and fails only at the
   * casts in get().
   */
  public StorageModule_KeyValueStorageFactory(Provider contextProvider,
      Provider dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public KeyValueStorage get() {
    return keyValueStorage((Context) contextProvider.get(), (DispatchersProvider) dispatchersProvider.get());
  }

  public static StorageModule_KeyValueStorageFactory create(Provider contextProvider,
      Provider dispatchersProvider) {
    return new StorageModule_KeyValueStorageFactory(contextProvider, dispatchersProvider);
  }

  /**
   * Static path taking ready values instead of providers; it still builds a new storage and scope
   * on every call.
   */
  public static KeyValueStorage keyValueStorage(Context context, DispatchersProvider dispatchers) {
    KeyValueStorage storage = StorageModule.INSTANCE.keyValueStorage(context, dispatchers);
    Preconditions.checkNotNullFromProvides(storage);
    return storage;
  }
}
