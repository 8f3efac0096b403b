/*
 * Downloads a receipt PDF on the IO dispatcher and saves it to a "tric" folder. That folder sits
 * in app-specific external downloads storage, or in internal files storage if the former cannot be
 * used. saveFile streams a response body into a file through Okio. It returns Success with the
 * file, or Left with a Storage error when the file cannot be opened or a Network error when
 * copying fails.
 */
package ru.taldebex.domain.receipt;

import android.content.Context;
import android.os.Environment;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;

import kotlin.io.CloseableKt;

import app.either.Left;
import app.either.Result;
import app.either.Success;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.core.data.receipts.repository.ReceiptRepository;
import ru.taldebex.core.model.DefaultError;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;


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
   * Drops null roots, such as absent external storage, and returns null when no candidate
   * directory exists or can be created.
   */
  public static final File receiptsDirectory(DownloadPdfUseCase useCase) {
    Context context = useCase.context;
    File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    File filesDir = context.getFilesDir();
    List<File> roots = ArraysKt.filterNotNull(new File[] {externalFilesDir, filesDir});
    // roots is a List, so its real size sets the capacity; 10 applies only to iterables of unknown
    // size.
    ArrayList<File> candidates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(roots, 10));
    for (File root : roots) {
      candidates.add(new File(root, RECEIPTS_DIR));
    }
    // first candidate that already exists or can be created
    for (File dir : candidates) {
      try {
        // mkdirs returns false when creation fails, and the next candidate is tried; a
        // SecurityException is logged and also moves on.
        if (dir.isDirectory() || dir.mkdirs()) {
          return dir;
        }
      } catch (SecurityException e) {
        Timber.e(e);
      }
    }
    return null;
  }

  public static final Result saveFile(DownloadPdfUseCase useCase, ResponseBody body, File file) {
    BufferedSink sink;
    try {
      // Opened with append false, so an existing file at this path is truncated.
      FileOutputStream stream = new FileOutputStream(file, false);
      Sink streamSink = Okio.sink(stream);
      sink = Okio.buffer(streamSink);
    } catch (IOException e) {
      Timber.e(e);
      DefaultError.Storage storage = new DefaultError.Storage(e);
      return new Left(storage);
    }
    try {
      try {
        BufferedSource source = body.source();
        try {
          sink.writeAll(source);
        } catch (Throwable t) {
          // closeFinally closes the source and attaches any close exception to t as suppressed, so
          // the original error is kept.
          CloseableKt.closeFinally(source, t);
          throw t;
        }
        // Source closes before sink; closing the buffered sink flushes pending bytes, so a late
        // write error surfaces here as an IOException.
        source.close();
      } catch (Throwable t) {
        CloseableKt.closeFinally(sink, t);
        throw t;
      }
      sink.close();
      return new Success(file);
    } catch (Throwable t) {
      // Non-IO throwables propagate unchanged instead of being turned into a result; only
      // IOExceptions become a Network error.
      if (!(t instanceof IOException)) {
        throw rethrow(t);
      }
      Timber.e(t);
      DefaultError.Network network = new DefaultError.Network((IOException) t);
      return new Left(network);
    }
  }

  public final Object invoke(
      long receiptId, long orgId, Continuation<? super Result<? extends DefaultError, ? extends File>> continuation) {
    // DownloadPdfBlock receives orgId before receiptId, the reverse of invoke's parameter order.
    return BuildersKt.withContext(this.dispatchers.io(), new DownloadPdfBlock(this, orgId, receiptId), continuation);
  }

  // rethrows any throwable unchanged, checked or not
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
