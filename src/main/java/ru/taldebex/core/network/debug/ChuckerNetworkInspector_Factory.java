/*
 * Dagger factory for ChuckerNetworkInspector: get pulls a Context from the wrapped Provider and
 * hands it to newInstance, while the static create and newInstance let generated code build the
 * factory or the inspector directly.
 */
package ru.taldebex.core.network.debug;

import android.content.Context;

import dagger.internal.Provider;

public final class ChuckerNetworkInspector_Factory implements dagger.internal.Factory {
  private final Provider contextProvider;

  public ChuckerNetworkInspector_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChuckerNetworkInspector get() {
    return newInstance((Context) contextProvider.get());
  }

  public static ChuckerNetworkInspector_Factory create(Provider contextProvider) {
    return new ChuckerNetworkInspector_Factory(contextProvider);
  }

  public static ChuckerNetworkInspector newInstance(Context context) {
    return new ChuckerNetworkInspector(context);
  }
}
