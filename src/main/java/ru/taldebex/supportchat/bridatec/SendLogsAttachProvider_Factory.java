package ru.taldebex.supportchat.bridatec;

import di.e_2;

import ru.taldebex.core.domain.diagnostics.BuildDiagnosticsArchiveUseCase;
import ru.taldebex.diagnostics.DiagnosticsHeaderFactory;
import ru.taldebex.model.system.ResourceManager;

public final class SendLogsAttachProvider_Factory implements e_2 {
  public final e_2 archiveUseCaseProvider;

  public final e_2 headerFactoryProvider;

  public final e_2 resourceManagerProvider;

  public SendLogsAttachProvider_Factory(
      e_2 archiveUseCaseProvider,
      e_2 headerFactoryProvider,
      e_2 resourceManagerProvider) {
    this.archiveUseCaseProvider = archiveUseCaseProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public SendLogsAttachProvider get() {
    return newInstance((BuildDiagnosticsArchiveUseCase) archiveUseCaseProvider.get(), (DiagnosticsHeaderFactory) headerFactoryProvider.get(), (ResourceManager) resourceManagerProvider.get());
  }

  public static SendLogsAttachProvider_Factory create(
      e_2 archiveUseCaseProvider,
      e_2 headerFactoryProvider,
      e_2 resourceManagerProvider) {
    return new SendLogsAttachProvider_Factory(archiveUseCaseProvider, headerFactoryProvider, resourceManagerProvider);
  }

  public static SendLogsAttachProvider newInstance(
      BuildDiagnosticsArchiveUseCase archiveUseCase, DiagnosticsHeaderFactory headerFactory,
      ResourceManager resourceManager) {
    return new SendLogsAttachProvider(archiveUseCase, headerFactory, resourceManager);
  }
}
