/*
 * Builds ReceiptDownloader instances from three providers: the download-PDF use case, the
 * error-info mapper and the analytics tracker. create and the constructor only store the
 * providers. Each get call asks every provider for a value and passes the results to newInstance,
 * which calls the constructor in that same order.
 */
package ru.taldebex.ui.main;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.core.analytics.ErrorInfoMapper;
import ru.taldebex.domain.receipt.DownloadPdfUseCase;

public final class ReceiptDownloader_Factory implements Factory {
  /**
   * The provider fields are raw-typed, so get has to cast each value; a provider that returns the
   * wrong type fails with ClassCastException at get time, not when the factory is built.
   */
  public final Provider downloadPdfUseCaseProvider;

  public final Provider errorInfoMapperProvider;

  public final Provider analyticsTrackerProvider;

  public ReceiptDownloader_Factory(Provider downloadPdfUseCaseProvider,
      Provider errorInfoMapperProvider,
      Provider analyticsTrackerProvider) {
    this.downloadPdfUseCaseProvider = downloadPdfUseCaseProvider;
    this.errorInfoMapperProvider = errorInfoMapperProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static ReceiptDownloader_Factory create(
      Provider downloadPdfUseCaseProvider,
      Provider errorInfoMapperProvider,
      Provider analyticsTrackerProvider) {
    return new ReceiptDownloader_Factory(downloadPdfUseCaseProvider, errorInfoMapperProvider, analyticsTrackerProvider);
  }

  public static ReceiptDownloader newInstance(DownloadPdfUseCase downloadPdfUseCase,
      ErrorInfoMapper errorInfoMapper, AnalyticsTracker analyticsTracker) {
    return new ReceiptDownloader(downloadPdfUseCase, errorInfoMapper, analyticsTracker);
  }

  @Override
  public ReceiptDownloader get() {
    // Nothing is cached, so each call builds a new ReceiptDownloader from whatever the providers
    // return at that moment.
    return newInstance((DownloadPdfUseCase) downloadPdfUseCaseProvider.get(), (ErrorInfoMapper) errorInfoMapperProvider.get(), (AnalyticsTracker) analyticsTrackerProvider.get());
  }
}
