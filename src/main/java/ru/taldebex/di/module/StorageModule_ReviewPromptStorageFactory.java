/*
 * Dagger factory for ReviewPromptStorage: get() casts the values of contextProvider and
 * dispatchersProvider and forwards them to StorageModule.reviewPromptStorage, which returns a new
 * storage over the private "review_prompt" preferences file. checkNotNullFromProvides throws
 * NullPointerException on a null result.
 */
package ru.taldebex.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.model.data.storage.ReviewPromptStorage;

public final class StorageModule_ReviewPromptStorageFactory implements Factory {
  public final Provider contextProvider;

  public final Provider dispatchersProvider;

  public StorageModule_ReviewPromptStorageFactory(Provider contextProvider,
      Provider dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ReviewPromptStorage get() {
    return reviewPromptStorage((Context) contextProvider.get(), (DispatchersProvider) dispatchersProvider.get());
  }

  public static StorageModule_ReviewPromptStorageFactory create(
      Provider contextProvider, Provider dispatchersProvider) {
    return new StorageModule_ReviewPromptStorageFactory(contextProvider, dispatchersProvider);
  }

  /**
   * Direct path for callers holding real values; each call builds another storage object, though
   * every one is pointed at the same file.
   */
  public static ReviewPromptStorage reviewPromptStorage(Context context,
      DispatchersProvider dispatchers) {
    ReviewPromptStorage storage = StorageModule.INSTANCE.reviewPromptStorage(context, dispatchers);
    Preconditions.checkNotNullFromProvides(storage);
    return storage;
  }
}
