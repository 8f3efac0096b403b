/*
 * Stateless Dagger factory: each get() builds a new AnalyticsConfig through SystemModule, failing
 * with NullPointerException on null, and create() returns the instance stored in
 * AnalyticsConfigProvider.analyticsConfig; since the class has no fields, any instance behaves
 * alike.
 */
package ru.taldebex.di.module;

import app.di.modules.AnalyticsConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.taldebex.core.analytics.AnalyticsConfig;

public final class SystemModule_AnalyticsConfigFactory implements Factory {
  @Override
  public AnalyticsConfig get() {
    return analyticsConfig();
  }

  public static SystemModule_AnalyticsConfigFactory create() {
    return AnalyticsConfigProvider.analyticsConfig;
  }

  public static AnalyticsConfig analyticsConfig() {
    AnalyticsConfig config = SystemModule.INSTANCE.analyticsConfig();
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }
}
