package ru.taldebex.core.analytics.firebase;

import android.content.Context;

import di.e_2;

import ru.taldebex.core.analytics.AnalyticsConfig;

/**
 * Every get() builds a new FirebaseSink; no instance is cached here.
 */
public final class FirebaseSink_Factory implements e_2 {
  public final e_2 contextProvider;

  public final e_2 mapperProvider;

  public final e_2 configProvider;

  public FirebaseSink_Factory(e_2 contextProvider,
      e_2 mapperProvider, e_2 configProvider) {
    this.contextProvider = contextProvider;
    this.mapperProvider = mapperProvider;
    this.configProvider = configProvider;
  }

  @Override
  public FirebaseSink get() {
    // The providers are queried on each call, and a value of the wrong type fails here with
    // ClassCastException.
    return newInstance((Context) contextProvider.get(), (Ga4Mapper) mapperProvider.get(),
        (AnalyticsConfig) configProvider.get());
  }

  public static FirebaseSink_Factory create(e_2 contextProvider,
      e_2 mapperProvider, e_2 configProvider) {
    return new FirebaseSink_Factory(contextProvider, mapperProvider, configProvider);
  }

  public static FirebaseSink newInstance(Context context, Ga4Mapper mapper,
      AnalyticsConfig config) {
    return new FirebaseSink(context, mapper, config);
  }
}
