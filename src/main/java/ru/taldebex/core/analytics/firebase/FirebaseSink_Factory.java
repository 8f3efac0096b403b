/*
 * Builds FirebaseSink objects for Dagger. It holds providers for the context, the mapper and the
 * config. Each get() pulls one value from each provider and passes them to newInstance, which
 * calls the constructor. The providers are untyped, so their values are cast to the parameter
 * types. create wraps the three providers, and newInstance builds a sink straight from ready
 * values.
 */
package ru.taldebex.core.analytics.firebase;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.analytics.AnalyticsConfig;

public final class FirebaseSink_Factory implements Factory {
  public final Provider contextProvider;

  public final Provider mapperProvider;

  public final Provider configProvider;

  public FirebaseSink_Factory(Provider contextProvider,
      Provider mapperProvider, Provider configProvider) {
    this.contextProvider = contextProvider;
    this.mapperProvider = mapperProvider;
    this.configProvider = configProvider;
  }

  @Override
  public FirebaseSink get() {
    // A new sink is constructed on every get(); this factory keeps no instance.
    return newInstance((Context) contextProvider.get(), (Ga4Mapper) mapperProvider.get(),
        (AnalyticsConfig) configProvider.get());
  }

  public static FirebaseSink_Factory create(Provider contextProvider,
      Provider mapperProvider, Provider configProvider) {
    return new FirebaseSink_Factory(contextProvider, mapperProvider, configProvider);
  }

  public static FirebaseSink newInstance(Context context, Ga4Mapper mapper,
      AnalyticsConfig config) {
    return new FirebaseSink(context, mapper, config);
  }
}
