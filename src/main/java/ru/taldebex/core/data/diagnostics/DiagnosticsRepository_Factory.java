/*
 * Builds DiagnosticsRepository instances for Dagger. The factory keeps one provider per
 * constructor dependency: context, log files, environment and process-exit readers, server probe,
 * server config and dispatchers. On each get() it resolves all seven and hands them to
 * newInstance, which calls the constructor; create and the public constructor only store the
 * providers and resolve nothing.
 */
package ru.taldebex.core.data.diagnostics;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.core.logger.LogFiles;
import ru.taldebex.core.network.config.ServerConfig;
import ru.taldebex.core.network.diagnostics.ServerProbe;

public final class DiagnosticsRepository_Factory implements Factory {
    /**
     * Each field is an untyped provider. get() casts its result to the matching constructor
     * parameter, so a wrong binding surfaces as ClassCastException when get() runs, not when the
     * factory is created.
     */
    public final Provider contextProvider;

    public final Provider logFilesProvider;

    public final Provider environmentReaderProvider;

    public final Provider processExitReaderProvider;

    public final Provider serverProbeProvider;

    public final Provider serverConfigProvider;

    public final Provider dispatchersProviderProvider;

    public DiagnosticsRepository_Factory(Provider contextProvider,
            Provider logFilesProvider, Provider environmentReaderProvider,
            Provider processExitReaderProvider,
            Provider serverProbeProvider, Provider serverConfigProvider,
            Provider dispatchersProviderProvider) {
        this.contextProvider = contextProvider;
        this.logFilesProvider = logFilesProvider;
        this.environmentReaderProvider = environmentReaderProvider;
        this.processExitReaderProvider = processExitReaderProvider;
        this.serverProbeProvider = serverProbeProvider;
        this.serverConfigProvider = serverConfigProvider;
        this.dispatchersProviderProvider = dispatchersProviderProvider;
    }

    @Override
    public DiagnosticsRepository get() {
        // Every call resolves all seven providers afresh and builds a new repository. Any scoping
        // or reuse has to come from the providers themselves.
        return newInstance((Context) contextProvider.get(), (LogFiles) logFilesProvider.get(), (EnvironmentReader) environmentReaderProvider.get(), (ProcessExitReader) processExitReaderProvider.get(), (ServerProbe) serverProbeProvider.get(), (ServerConfig) serverConfigProvider.get(), (DispatchersProvider) dispatchersProviderProvider.get());
    }

    public static DiagnosticsRepository_Factory create(Provider contextProvider,
            Provider logFilesProvider,
            Provider environmentReaderProvider,
            Provider processExitReaderProvider,
            Provider serverProbeProvider, Provider serverConfigProvider,
            Provider dispatchersProviderProvider) {
        return new DiagnosticsRepository_Factory(contextProvider, logFilesProvider, environmentReaderProvider, processExitReaderProvider, serverProbeProvider, serverConfigProvider, dispatchersProviderProvider);
    }

    /**
     * Arguments reach the constructor in the same order they are received. Adding a dependency
     * therefore means changing the fields, the factory constructor, create, get() and this method
     * together.
     */
    public static DiagnosticsRepository newInstance(Context context, LogFiles logFiles,
            EnvironmentReader environmentReader, ProcessExitReader processExitReader,
            ServerProbe serverProbe, ServerConfig serverConfig,
            DispatchersProvider dispatchers) {
        return new DiagnosticsRepository(context, logFiles, environmentReader, processExitReader, serverProbe, serverConfig, dispatchers);
    }
}
