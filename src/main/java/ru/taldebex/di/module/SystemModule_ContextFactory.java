package ru.taldebex.di.module;

import android.content.Context;

import di.e_2;

public final class SystemModule_ContextFactory implements e_2 {
  public final e_2 contextProvider;

  public SystemModule_ContextFactory(e_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    // Passes the provided context through SystemModule.context, which returns it unchanged.
    return context((Context) contextProvider.get());
  }

  public static SystemModule_ContextFactory create(e_2 contextProvider) {
    return new SystemModule_ContextFactory(contextProvider);
  }

  public static Context context(Context context) {
    Context provided = SystemModule.INSTANCE.context(context);
    o8.e_2.k(provided);
    return provided;
  }
}
