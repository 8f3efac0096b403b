package ru.taldebex.di.module;

import android.content.Context;
import android.content.res.AssetManager;

import di.e_2;

public final class SystemModule_AssetManagerFactory implements e_2 {
  public final e_2 contextProvider;

  public SystemModule_AssetManagerFactory(e_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetManager get() {
    // Asks the context for its assets on every call; a provider value that is not a Context fails
    // at the cast.
    return assetManager((Context) contextProvider.get());
  }

  public static SystemModule_AssetManagerFactory create(e_2 contextProvider) {
    return new SystemModule_AssetManagerFactory(contextProvider);
  }

  public static AssetManager assetManager(Context context) {
    AssetManager manager = SystemModule.INSTANCE.assetManager(context);
    o8.e_2.k(manager);
    return manager;
  }
}
