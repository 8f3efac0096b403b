package ru.taldebex.core.network.observability;

import di.e_2;

public final class HttpDiagnostics_Factory implements e_2 {
  @Override
  public HttpDiagnostics get() {
    return newInstance();
  }

  /**
   * Always returns one shared factory, but each get() still builds a new HttpDiagnostics.
   */
  public static HttpDiagnostics_Factory create() {
    return HttpDiagnosticsFactoryHolder.INSTANCE;
  }

  public static HttpDiagnostics newInstance() {
    return new HttpDiagnostics();
  }
}
