/*
 * Dagger factory for TokenStore: get() resolves a Context, a DispatchersProvider and a
 * CrashReporter, in that order, and StorageModule.tokenStore builds a new store over the
 * "token_store" and "auth_data" preferences files with one shared reporter wrapper. A provider
 * value of the wrong type fails its cast with ClassCastException, and a null store throws
 * NullPointerException.
 */
package ru.taldebex.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.core.crashreporting.CrashReporter;
import ru.taldebex.model.data.storage.token.TokenStore;

public final class StorageModule_TokenStoreFactory implements Factory {
  public final Provider contextProvider;

  public final Provider dispatchersProvider;

  public final Provider crashReporterProvider;

  /**
   * All three parameters share the type Provider, so swapping them compiles and fails only at the casts
   * in get().
   */
  public StorageModule_TokenStoreFactory(Provider contextProvider,
      Provider dispatchersProvider,
      Provider crashReporterProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public TokenStore get() {
    return tokenStore((Context) contextProvider.get(), (DispatchersProvider) dispatchersProvider.get(), (CrashReporter) crashReporterProvider.get());
  }

  public static StorageModule_TokenStoreFactory create(Provider contextProvider,
      Provider dispatchersProvider,
      Provider crashReporterProvider) {
    return new StorageModule_TokenStoreFactory(contextProvider, dispatchersProvider, crashReporterProvider);
  }

  /**
   * Each call builds a separate TokenStore with fresh blob stores, yet every such instance opens
   * the same two preference files.
   */
  public static TokenStore tokenStore(Context context, DispatchersProvider dispatchers,
      CrashReporter crashReporter) {
    TokenStore store = StorageModule.INSTANCE.tokenStore(context, dispatchers, crashReporter);
    Preconditions.checkNotNullFromProvides(store);
    return store;
  }
}
