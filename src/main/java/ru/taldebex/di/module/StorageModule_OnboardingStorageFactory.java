package ru.taldebex.di.module;

import android.content.Context;

import di.e_2;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.model.data.storage.OnboardingStorage;

public final class StorageModule_OnboardingStorageFactory implements e_2 {
  public final e_2 contextProvider;

  public final e_2 dispatchersProvider;

  public StorageModule_OnboardingStorageFactory(e_2 contextProvider,
      e_2 dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public OnboardingStorage get() {
    // Each get() builds a new storage; instances share data only through the "onboarding"
    // preferences file, not through this factory.
    return onboardingStorage((Context) contextProvider.get(), (DispatchersProvider) dispatchersProvider.get());
  }

  public static StorageModule_OnboardingStorageFactory create(e_2 contextProvider,
      e_2 dispatchersProvider) {
    return new StorageModule_OnboardingStorageFactory(contextProvider, dispatchersProvider);
  }

  public static OnboardingStorage onboardingStorage(Context context,
      DispatchersProvider dispatchers) {
    OnboardingStorage storage = StorageModule.INSTANCE.onboardingStorage(context, dispatchers);
    o8.e_2.k(storage);
    return storage;
  }
}
