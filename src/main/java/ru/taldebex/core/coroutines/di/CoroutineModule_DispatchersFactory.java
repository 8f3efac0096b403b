/*
 * Dagger factory for `DispatchersProvider` that delegates to the shared
 * `CoroutineModule.INSTANCE`. `create()` always returns one factory, and both `get()` and the
 * static `dispatchers()` return a fresh provider after a null check.
 */
package ru.taldebex.core.coroutines.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.taldebex.core.coroutines.DispatchersProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoroutineModule_DispatchersFactory implements Factory<DispatchersProvider> {
  @Override
  public DispatchersProvider get() {
    return dispatchers();
  }

  public static CoroutineModule_DispatchersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DispatchersProvider dispatchers() {
    // The null check turns a null module result into an immediate failure.
    DispatchersProvider provider = CoroutineModule.INSTANCE.dispatchers();
    // Checks that the provided value is not null.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }

  // The holder class delays building the singleton factory until `create()` first reads
  // `INSTANCE`.
  private static final class InstanceHolder {
    static final CoroutineModule_DispatchersFactory INSTANCE = new CoroutineModule_DispatchersFactory();
  }
}
