/*
 * Dagger factory for AppLifecycleLogger that holds one provider per dependency and resolves each
 * of them on every get. It builds the logger through its Context constructor, which derives the
 * lifecycle, cache directory and coroutine scope itself.
 */
package ru.taldebex.diagnostics;

import android.content.Context;

import dagger.internal.Provider;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.core.data.diagnostics.EnvironmentReader;
import ru.taldebex.core.data.diagnostics.ProcessExitReader;
import ru.taldebex.core.logger.LogFiles;

public final class AppLifecycleLogger_Factory implements Provider {
  public final Provider contextProvider;
  public final Provider environmentReaderProvider;
  public final Provider processExitReaderProvider;
  public final Provider logFilesProvider;
  public final Provider dispatchersProvider;

  public AppLifecycleLogger_Factory(
      Provider contextProvider,
      Provider environmentReaderProvider,
      Provider processExitReaderProvider,
      Provider logFilesProvider,
      Provider dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.environmentReaderProvider = environmentReaderProvider;
    this.processExitReaderProvider = processExitReaderProvider;
    this.logFilesProvider = logFilesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static AppLifecycleLogger_Factory create(
      Provider contextProvider,
      Provider environmentReaderProvider,
      Provider processExitReaderProvider,
      Provider logFilesProvider,
      Provider dispatchersProvider) {
    return new AppLifecycleLogger_Factory(
        contextProvider,
        environmentReaderProvider,
        processExitReaderProvider,
        logFilesProvider,
        dispatchersProvider);
  }

  /**
   * Calls the Context constructor, so a new coroutine scope with its own Job is created for each
   * instance.
   */
  public static AppLifecycleLogger newInstance(
      Context context,
      EnvironmentReader environmentReader,
      ProcessExitReader processExitReader,
      LogFiles logFiles,
      DispatchersProvider dispatchers) {
    return new AppLifecycleLogger(
        context, environmentReader, processExitReader, logFiles, dispatchers);
  }

  @Override
  public AppLifecycleLogger get() {
    // A new AppLifecycleLogger is built on each call, and each provider is queried afresh; any
    // sharing of one instance has to be done by the caller or component.
    return newInstance(
        (Context) contextProvider.get(),
        (EnvironmentReader) environmentReaderProvider.get(),
        (ProcessExitReader) processExitReaderProvider.get(),
        (LogFiles) logFilesProvider.get(),
        (DispatchersProvider) dispatchersProvider.get());
  }
}
