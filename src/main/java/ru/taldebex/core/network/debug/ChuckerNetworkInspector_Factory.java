package ru.taldebex.core.network.debug;

import android.content.Context;

import di.e_2;

public final class ChuckerNetworkInspector_Factory implements e_2 {
  private final e_2 contextProvider;

  public ChuckerNetworkInspector_Factory(e_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChuckerNetworkInspector get() {
    // Fetches the context anew on each get() and builds a fresh inspector. The cast throws if the
    // provider yields a non-Context.
    return newInstance((Context) contextProvider.get());
  }

  public static ChuckerNetworkInspector_Factory create(e_2 contextProvider) {
    return new ChuckerNetworkInspector_Factory(contextProvider);
  }

  public static ChuckerNetworkInspector newInstance(Context context) {
    return new ChuckerNetworkInspector(context);
  }
}
