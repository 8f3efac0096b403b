package ru.taldebex.di.module;

import android.content.Context;

import di.e_2;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.core.crashreporting.CrashReporter;
import ru.taldebex.model.data.storage.token.TokenStore;

public final class StorageModule_TokenStoreFactory implements e_2 {
  public final e_2 contextProvider;

  public final e_2 dispatchersProvider;

  public final e_2 crashReporterProvider;

  /**
   * All three parameters share the type e_2, so swapping them compiles and fails only at the casts
   * in get().
   */
  public StorageModule_TokenStoreFactory(e_2 contextProvider,
      e_2 dispatchersProvider,
      e_2 crashReporterProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public TokenStore get() {
    // Each call builds a new TokenStore with its own reporter wrapped around the given
    // CrashReporter.
    return tokenStore((Context) contextProvider.get(), (DispatchersProvider) dispatchersProvider.get(), (CrashReporter) crashReporterProvider.get());
  }

  public static StorageModule_TokenStoreFactory create(e_2 contextProvider,
      e_2 dispatchersProvider,
      e_2 crashReporterProvider) {
    return new StorageModule_TokenStoreFactory(contextProvider, dispatchersProvider, crashReporterProvider);
  }

  public static TokenStore tokenStore(Context context, DispatchersProvider dispatchers,
      CrashReporter crashReporter) {
    TokenStore store = StorageModule.INSTANCE.tokenStore(context, dispatchers, crashReporter);
    o8.e_2.k(store);
    return store;
  }
}
