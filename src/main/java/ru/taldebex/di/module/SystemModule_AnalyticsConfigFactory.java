package ru.taldebex.di.module;

import app.di.modules.AnalyticsConfigProvider;

import di.e_2;

import ru.taldebex.core.analytics.AnalyticsConfig;

public final class SystemModule_AnalyticsConfigFactory implements e_2 {
  @Override
  public AnalyticsConfig get() {
    // A new AnalyticsConfig per call, with the same values every time.
    return analyticsConfig();
  }

  public static SystemModule_AnalyticsConfigFactory create() {
    return AnalyticsConfigProvider.INSTANCE;
  }

  public static AnalyticsConfig analyticsConfig() {
    AnalyticsConfig config = SystemModule.INSTANCE.analyticsConfig();
    o8.e_2.k(config);
    return config;
  }
}
