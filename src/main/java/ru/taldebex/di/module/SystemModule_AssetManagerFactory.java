/*
 * Dagger factory for the AssetManager: get() casts the value of contextProvider to Context and
 * returns context.getAssets() through SystemModule.assetManager. A value that is not a Context
 * fails with ClassCastException, and a null AssetManager throws NullPointerException in
 * checkNotNullFromProvides.
 */
package ru.taldebex.di.module;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SystemModule_AssetManagerFactory implements Factory {
  public final Provider contextProvider;

  public SystemModule_AssetManagerFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetManager get() {
    return assetManager((Context) contextProvider.get());
  }

  public static SystemModule_AssetManagerFactory create(Provider contextProvider) {
    return new SystemModule_AssetManagerFactory(contextProvider);
  }

  public static AssetManager assetManager(Context context) {
    AssetManager manager = SystemModule.INSTANCE.assetManager(context);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
