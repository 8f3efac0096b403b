/*
 * Builds BuildDiagnosticsArchiveUseCase objects for Dagger. The create method stores a Provider of
 * DiagnosticsRepository. Each get call takes a repository from that Provider and passes it to
 * newInstance, which constructs a new use case on every call.
 */
package ru.taldebex.core.domain.diagnostics;

import dagger.internal.Provider;

import ru.taldebex.core.data.diagnostics.DiagnosticsRepository;

public final class BuildDiagnosticsArchiveUseCase_Factory implements Provider {
    public final Provider repositoryProvider;

    public BuildDiagnosticsArchiveUseCase_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static BuildDiagnosticsArchiveUseCase_Factory create(Provider repositoryProvider) {
        return new BuildDiagnosticsArchiveUseCase_Factory(repositoryProvider);
    }

    @Override
    public BuildDiagnosticsArchiveUseCase get() {
        // The Provider is untyped, so its value is cast to DiagnosticsRepository; any other bound
        // type throws ClassCastException here.
        return newInstance((DiagnosticsRepository) this.repositoryProvider.get());
    }

    public static BuildDiagnosticsArchiveUseCase newInstance(DiagnosticsRepository diagnosticsRepository) {
        return new BuildDiagnosticsArchiveUseCase(diagnosticsRepository);
    }
}
