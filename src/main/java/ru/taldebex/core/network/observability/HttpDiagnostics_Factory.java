/*
 * Dagger factory for HttpDiagnostics. create() returns one shared instance from the holder, and
 * get() builds a new HttpDiagnostics each time.
 */
package ru.taldebex.core.network.observability;

import dagger.internal.Provider;

public final class HttpDiagnostics_Factory implements dagger.internal.Factory {
  @Override
  public HttpDiagnostics get() {
    return newInstance();
  }

  public static HttpDiagnostics_Factory create() {
    return HttpDiagnosticsFactoryHolder.INSTANCE;
  }

  public static HttpDiagnostics newInstance() {
    return new HttpDiagnostics();
  }
}
