/*
 * Dagger factory that passes its provider's Context straight through SystemModule.context, which
 * returns its argument unchanged; the only work added is the cast, which throws ClassCastException
 * on a non-Context, and the null check, which throws NullPointerException.
 */
package ru.taldebex.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SystemModule_ContextFactory implements Factory {
  public final Provider contextProvider;

  public SystemModule_ContextFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return context((Context) contextProvider.get());
  }

  public static SystemModule_ContextFactory create(Provider contextProvider) {
    return new SystemModule_ContextFactory(contextProvider);
  }

  public static Context context(Context context) {
    Context provided = SystemModule.INSTANCE.context(context);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
