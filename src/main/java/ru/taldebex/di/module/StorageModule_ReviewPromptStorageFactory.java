package ru.taldebex.di.module;

import android.content.Context;

import di.e_2;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.model.data.storage.ReviewPromptStorage;

public final class StorageModule_ReviewPromptStorageFactory implements e_2 {
  public final e_2 contextProvider;

  public final e_2 dispatchersProvider;

  public StorageModule_ReviewPromptStorageFactory(e_2 contextProvider,
      e_2 dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ReviewPromptStorage get() {
    // Every call builds a new storage over the "review_prompt" file; the casts throw
    // ClassCastException if a provider yields another type.
    return reviewPromptStorage((Context) contextProvider.get(), (DispatchersProvider) dispatchersProvider.get());
  }

  public static StorageModule_ReviewPromptStorageFactory create(
      e_2 contextProvider, e_2 dispatchersProvider) {
    return new StorageModule_ReviewPromptStorageFactory(contextProvider, dispatchersProvider);
  }

  public static ReviewPromptStorage reviewPromptStorage(Context context,
      DispatchersProvider dispatchers) {
    ReviewPromptStorage storage = StorageModule.INSTANCE.reviewPromptStorage(context, dispatchers);
    o8.e_2.k(storage);
    return storage;
  }
}
