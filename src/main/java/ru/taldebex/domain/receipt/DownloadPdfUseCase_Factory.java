/*
 * Dagger factory for DownloadPdfUseCase that resolves a Context, a receipt repository and
 * dispatchers on each get, and builds a new use case from them.
 */
package ru.taldebex.domain.receipt;

import android.content.Context;

import dagger.internal.Provider;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.core.data.receipts.repository.ReceiptRepository;

public final class DownloadPdfUseCase_Factory implements Provider {
  public final Provider contextProvider;
  public final Provider receiptRepositoryProvider;
  public final Provider dispatchersProvider;

  public DownloadPdfUseCase_Factory(
      Provider contextProvider,
      Provider receiptRepositoryProvider,
      Provider dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static DownloadPdfUseCase_Factory create(
      Provider contextProvider,
      Provider receiptRepositoryProvider,
      Provider dispatchersProvider) {
    return new DownloadPdfUseCase_Factory(
        contextProvider, receiptRepositoryProvider, dispatchersProvider);
  }

  public static DownloadPdfUseCase newInstance(
      Context context,
      ReceiptRepository receiptRepository,
      DispatchersProvider dispatchers) {
    return new DownloadPdfUseCase(context, receiptRepository, dispatchers);
  }

  @Override
  public DownloadPdfUseCase get() {
    // No instance is cached here, so repeated calls yield separate use cases that share only what
    // the providers return.
    return newInstance(
        (Context) contextProvider.get(),
        (ReceiptRepository) receiptRepositoryProvider.get(),
        (DispatchersProvider) dispatchersProvider.get());
  }
}
