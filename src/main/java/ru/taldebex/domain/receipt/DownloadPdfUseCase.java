package ru.taldebex.domain.receipt;

import android.content.Context;
import android.os.Environment;

import collections.ArraysExt;
import collections.IterablesExt;

import continuation.ContinuationHandle;

import coroutines.CoroutineBuilders;

import downloads.DownloadPdfTask;

import either.ErrorResult;
import app.either.Result;
import either.SuccessResult;

import http.ResponseContent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import logging.AppLog;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.core.data.receipts.repository.ReceiptRepository;
import ru.taldebex.core.model.DefaultError;

import streams.BufferingSink;
import streams.ByteSource;
import streams.StreamSink;
import streams.StreamTimeout;

import util.Checks;

public final class DownloadPdfUseCase {
  public static final int $stable = 8;
  @Deprecated
  public static final String RECEIPTS_DIR = "tric";
  public final Context context;
  public final ReceiptRepository receiptRepository;
  public final DispatchersProvider dispatchers;

  public DownloadPdfUseCase(
      Context context, ReceiptRepository receiptRepository, DispatchersProvider dispatchers) {
    this.context = context;
    this.receiptRepository = receiptRepository;
    this.dispatchers = dispatchers;
  }

  /**
   * Roots are tried in order: app-specific external downloads, then internal files. Null roots are
   * dropped, a SecurityException is logged and the next candidate is tried, and null means no
   * usable folder.
   */
  public static final File receiptsDirectory(DownloadPdfUseCase useCase) {
    Context context = useCase.context;
    File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    File filesDir = context.getFilesDir();
    ArrayList<File> roots = ArraysExt.filterNotNull(new File[] {externalFilesDir, filesDir});
    ArrayList<File> candidates = new ArrayList<>(IterablesExt.sizeOrDefault(roots, 10));
    for (File root : roots) {
      candidates.add(new File(root, RECEIPTS_DIR));
    }
    // first candidate that already exists or can be created
    for (File dir : candidates) {
      try {
        if (dir.isDirectory() || dir.mkdirs()) {
          return dir;
        }
      } catch (SecurityException e) {
        AppLog.LOGGER.e(e);
      }
    }
    return null;
  }

  /**
   * The target file is truncated, not appended to. An open failure yields a Storage error, an
   * IOException while copying yields a Network error, and other throwables propagate unchanged.
   */
  public static final Result saveFile(DownloadPdfUseCase useCase, ResponseContent body, File file) {
    BufferingSink sink;
    try {
      FileOutputStream stream = new FileOutputStream(file, false);
      StreamSink streamSink = new StreamSink(stream, new StreamTimeout());
      sink = new BufferingSink(streamSink);
    } catch (IOException e) {
      AppLog.LOGGER.e(e);
      DefaultError.Storage storage = new DefaultError.Storage(e);
      return new ErrorResult(storage);
    }
    try {
      try {
        ByteSource source = body.source();
        // On failure the source is closed with the original throwable attached, so the close
        // cannot mask it.
        try {
          sink.writeAll(source);
        } catch (Throwable t) {
          Checks.closeFinally(source, t);
          throw t;
        }
        // The source is closed before the sink. Any IOException from either close still ends as a
        // Network error.
        source.close();
      } catch (Throwable t) {
        Checks.closeFinally(sink, t);
        throw t;
      }
      // Closing the buffered sink writes out what is still buffered. Only then is the file
      // returned as success.
      sink.close();
      return new SuccessResult(file);
    } catch (Throwable t) {
      if (!(t instanceof IOException)) {
        throw rethrow(t);
      }
      AppLog.LOGGER.e(t);
      DefaultError.Network network = new DefaultError.Network((IOException) t);
      return new ErrorResult(network);
    }
  }

  public final Object invoke(
      long receiptId, long orgId, ContinuationHandle<? super Result<? extends DefaultError, ? extends File>> continuation) {
    // DownloadPdfTask takes orgId before receiptId, the reverse of this method's parameter order.
    return CoroutineBuilders.withContext(this.dispatchers.io(), new DownloadPdfTask(this, orgId, receiptId, null), continuation);
  }

  // rethrows any throwable unchanged, checked or not
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
