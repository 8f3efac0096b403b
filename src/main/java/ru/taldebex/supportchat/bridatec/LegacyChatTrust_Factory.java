/*
 * Dagger factory that creates a new LegacyChatTrust on every get, reading the Context from its
 * provider at that call. Nothing is cached here, so sharing depends on how the binding is scoped.
 */
package ru.taldebex.supportchat.bridatec;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LegacyChatTrust_Factory implements Factory {
  public final Provider contextProvider;

  public LegacyChatTrust_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LegacyChatTrust get() {
    return newInstance((Context) contextProvider.get());
  }

  public static LegacyChatTrust_Factory create(Provider contextProvider) {
    return new LegacyChatTrust_Factory(contextProvider);
  }

  public static LegacyChatTrust newInstance(Context context) {
    return new LegacyChatTrust(context);
  }
}
