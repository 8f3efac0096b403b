package ru.taldebex.supportchat.bridatec;

import cd.a_2;

import di.b_2;
import di.e_2;

import ru.taldebex.core.network.observability.HttpDiagnostics;

public final class BridatecConfigHolder_Factory implements e_2 {
  public final e_2 settingsProvider;

  public final e_2 lazyProvider;

  public final e_2 trustProvider;

  public final e_2 diagnosticsProvider;

  public BridatecConfigHolder_Factory(e_2 settingsProvider, e_2 lazyProvider, e_2 trustProvider,
      e_2 diagnosticsProvider) {
    this.settingsProvider = settingsProvider;
    this.lazyProvider = lazyProvider;
    this.trustProvider = trustProvider;
    this.diagnosticsProvider = diagnosticsProvider;
  }

  @Override
  public BridatecConfigHolder get() {
    return newInstance((BridatecSettings) settingsProvider.get(), b_2.a(lazyProvider), (LegacyChatTrust) trustProvider.get(), (HttpDiagnostics) diagnosticsProvider.get());
  }

  public static BridatecConfigHolder_Factory create(e_2 settingsProvider, e_2 lazyProvider,
      e_2 trustProvider, e_2 diagnosticsProvider) {
    return new BridatecConfigHolder_Factory(settingsProvider, lazyProvider, trustProvider, diagnosticsProvider);
  }

  public static BridatecConfigHolder newInstance(BridatecSettings settings,
      a_2 lazy, LegacyChatTrust trust, HttpDiagnostics diagnostics) {
    return new BridatecConfigHolder(settings, lazy, trust, diagnostics);
  }
}
