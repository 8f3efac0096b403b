/*
 * Dagger provider for DeleteAccountUseCase, holding one provider for each constructor dependency.
 * Each get() asks both providers for an instance and hands them to newInstance, which passes the
 * profile repository first and the diagnostics repository second.
 */
package ru.taldebex.core.domain.profile;

import dagger.internal.Provider;

import ru.taldebex.core.data.diagnostics.DiagnosticsRepository;
import ru.taldebex.core.data.profile.repository.ProfileRepository;

public final class DeleteAccountUseCase_Factory implements Provider<DeleteAccountUseCase> {
  public final Provider<ProfileRepository> repositoryProvider;

  public final Provider<DiagnosticsRepository> diagnosticsRepositoryProvider;

  public DeleteAccountUseCase_Factory(Provider<ProfileRepository> repositoryProvider,
      Provider<DiagnosticsRepository> diagnosticsRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
  }

  @Override
  public DeleteAccountUseCase get() {
    // Both providers are queried on every call, so each get() returns a new use case. Whether the
    // repositories themselves are shared depends on their own bindings.
    return newInstance(repositoryProvider.get(), diagnosticsRepositoryProvider.get());
  }

  public static DeleteAccountUseCase_Factory create(Provider<ProfileRepository> repositoryProvider,
      Provider<DiagnosticsRepository> diagnosticsRepositoryProvider) {
    return new DeleteAccountUseCase_Factory(repositoryProvider, diagnosticsRepositoryProvider);
  }

  public static DeleteAccountUseCase newInstance(ProfileRepository repository,
      DiagnosticsRepository diagnosticsRepository) {
    // Argument order must match the constructor, profile repository before diagnostics repository.
    return new DeleteAccountUseCase(repository, diagnosticsRepository);
  }
}
