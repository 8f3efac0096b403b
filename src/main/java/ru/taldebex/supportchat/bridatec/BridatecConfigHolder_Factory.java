/*
 * Dagger factory that makes a new BridatecConfigHolder on each get. Settings, legacy trust and
 * HTTP diagnostics are resolved at that moment. The providers named lazyProvider and
 * sendLogsProvider are instead wrapped in DoubleCheck.lazy, so their values are not created until
 * the holder first calls get on them, and each holder then caches them.
 */
package ru.taldebex.supportchat.bridatec;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.network.observability.HttpDiagnostics;

public final class BridatecConfigHolder_Factory implements Factory {
  public final Provider settingsProvider;

  public final Provider lazyProvider;

  public final Provider trustProvider;

  public final Provider diagnosticsProvider;

  public final Provider sendLogsProvider;

  public BridatecConfigHolder_Factory(Provider settingsProvider, Provider lazyProvider, Provider trustProvider,
      Provider diagnosticsProvider, Provider sendLogsProvider) {
    this.settingsProvider = settingsProvider;
    this.lazyProvider = lazyProvider;
    this.trustProvider = trustProvider;
    this.diagnosticsProvider = diagnosticsProvider;
    this.sendLogsProvider = sendLogsProvider;
  }

  @Override
  public BridatecConfigHolder get() {
    // The raw providers are cast here, so a provider wired to the wrong type fails with
    // ClassCastException on this call, and argument order must match the constructor.
    return newInstance((BridatecSettings) settingsProvider.get(), DoubleCheck.lazy(lazyProvider), (LegacyChatTrust) trustProvider.get(), (HttpDiagnostics) diagnosticsProvider.get(), DoubleCheck.lazy(sendLogsProvider));
  }

  public static BridatecConfigHolder_Factory create(Provider settingsProvider, Provider lazyProvider,
      Provider trustProvider, Provider diagnosticsProvider, Provider sendLogsProvider) {
    return new BridatecConfigHolder_Factory(settingsProvider, lazyProvider, trustProvider, diagnosticsProvider, sendLogsProvider);
  }

  public static BridatecConfigHolder newInstance(BridatecSettings settings,
      Lazy lazy, LegacyChatTrust trust, HttpDiagnostics diagnostics, Lazy sendLogs) {
    return new BridatecConfigHolder(settings, lazy, trust, diagnostics, sendLogs);
  }
}
