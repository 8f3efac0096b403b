package ru.taldebex;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * This builder is stateless. SingletonCImpl returns a new one on every call.
 */
public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
  @Override
  public ServiceComponentBuilderImpl service(android.app.Service service) {
    return this;
  }

  @Override
  public App_HiltComponents.ServiceC build() {
    // No service of the app is injected, so the component has nothing to provide.
    return new App_HiltComponents.ServiceC() {
    };
  }
}
