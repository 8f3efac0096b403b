/*
 * Dagger factory that produces a new SendLogsAttachProvider on each get from a diagnostics archive
 * use case, a diagnostics header factory and a ResourceManager. All three dependencies are
 * resolved at that call rather than deferred, so the cost of building them is paid when the
 * provider is requested.
 */
package ru.taldebex.supportchat.bridatec;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.domain.diagnostics.BuildDiagnosticsArchiveUseCase;
import ru.taldebex.diagnostics.DiagnosticsHeaderFactory;
import ru.taldebex.model.system.ResourceManager;

public final class SendLogsAttachProvider_Factory implements Factory {
  public final Provider archiveUseCaseProvider;

  public final Provider headerFactoryProvider;

  public final Provider resourceManagerProvider;

  public SendLogsAttachProvider_Factory(
      Provider archiveUseCaseProvider,
      Provider headerFactoryProvider,
      Provider resourceManagerProvider) {
    this.archiveUseCaseProvider = archiveUseCaseProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public SendLogsAttachProvider get() {
    // The provider fields are raw, so each cast is the only type check, and a miswired provider
    // throws ClassCastException here.
    return newInstance((BuildDiagnosticsArchiveUseCase) archiveUseCaseProvider.get(), (DiagnosticsHeaderFactory) headerFactoryProvider.get(), (ResourceManager) resourceManagerProvider.get());
  }

  public static SendLogsAttachProvider_Factory create(
      Provider archiveUseCaseProvider,
      Provider headerFactoryProvider,
      Provider resourceManagerProvider) {
    return new SendLogsAttachProvider_Factory(archiveUseCaseProvider, headerFactoryProvider, resourceManagerProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the three objects.
   */
  public static SendLogsAttachProvider newInstance(
      BuildDiagnosticsArchiveUseCase archiveUseCase, DiagnosticsHeaderFactory headerFactory,
      ResourceManager resourceManager) {
    return new SendLogsAttachProvider(archiveUseCase, headerFactory, resourceManager);
  }
}
