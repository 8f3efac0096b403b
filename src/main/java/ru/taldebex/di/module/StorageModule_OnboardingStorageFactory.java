/*
 * Dagger factory for OnboardingStorage: get() casts its two providers' values to Context and
 * DispatchersProvider and passes them to StorageModule.onboardingStorage, which returns a new
 * storage over the private "onboarding" preferences file. A null result throws
 * NullPointerException.
 */
package ru.taldebex.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.model.data.storage.OnboardingStorage;

public final class StorageModule_OnboardingStorageFactory implements Factory {
  public final Provider contextProvider;

  public final Provider dispatchersProvider;

  /**
   * Argument order matters yet the compiler cannot check it: both are raw Provider and are only
   * cast in get().
   */
  public StorageModule_OnboardingStorageFactory(Provider contextProvider,
      Provider dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public OnboardingStorage get() {
    return onboardingStorage((Context) contextProvider.get(), (DispatchersProvider) dispatchersProvider.get());
  }

  public static StorageModule_OnboardingStorageFactory create(Provider contextProvider,
      Provider dispatchersProvider) {
    return new StorageModule_OnboardingStorageFactory(contextProvider, dispatchersProvider);
  }

  public static OnboardingStorage onboardingStorage(Context context,
      DispatchersProvider dispatchers) {
    OnboardingStorage storage = StorageModule.INSTANCE.onboardingStorage(context, dispatchers);
    Preconditions.checkNotNullFromProvides(storage);
    return storage;
  }
}
