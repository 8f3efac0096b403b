package ru.taldebex.diagnostics;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.q;

import com.google.android.gms.internal.measurement.k4_2;

import coroutines.CoroutineBuilders;
import coroutines.TaskDispatcher;
import coroutines.TaskScope;

import app.minotro.DefaultValueProvider;

import app.diagnostics.LifecycleLoggingSuspendLambda;

import fs.FileTools;

import functions.NoArgFunction;

import java.io.File;
import java.util.ArrayList;

import app.lambdas.ContextSupplier;

import logging.AppLog;

import outcome.Failure;
import outcome.Outcomes;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.core.data.diagnostics.EnvironmentReader;
import ru.taldebex.core.data.diagnostics.ProcessExitReader;
import ru.taldebex.core.logger.LogDomain;
import ru.taldebex.core.logger.LogDomainKt;
import ru.taldebex.core.logger.LogFiles;

public final class AppLifecycleLogger implements DefaultLifecycleObserver {
  public static final int $stable = 8;
  @Deprecated
  public static final String EXPORT_CACHE_DIR = "diagnostics";
  /**
   * Fourteen days in milliseconds (14 × 86,400,000). Log files older than this are purged.
   */
  private static final long RETENTION_MS = 1209600000L;
  /**
   * One hour in milliseconds. Entries in the cache's diagnostics folder older than this are
   * deleted.
   */
  private static final long EXPORT_RETENTION_MS = 3600000L;
  public final EnvironmentReader environmentReader;
  public final ProcessExitReader processExitReader;
  public final LogFiles logFiles;
  public final NoArgFunction logSink;
  public final TaskScope scope;
  public final TaskDispatcher dispatcher;
  public final NoArgFunction cacheDirProvider;

  public AppLifecycleLogger(
      Context context,
      EnvironmentReader environmentReader,
      ProcessExitReader processExitReader,
      LogFiles logFiles,
      DispatchersProvider dispatchers) {
    // Work launched on scope uses a context built from a new job and dispatchers.io(). The main
    // dispatcher is kept separately for start().
    this(
        environmentReader,
        processExitReader,
        logFiles,
        new DefaultValueProvider(19),
        CoroutineBuilders.scopeOf(k4_2.w(CoroutineBuilders.newJob(), dispatchers.io())),
        dispatchers.main(),
        new ContextSupplier(context, 7));
  }

  /**
   * Any throwable from the reader, errors included, becomes a Failure. The warning carries only
   * the exception's simple class name, never its message.
   */
  public static final void logEnvironment(AppLifecycleLogger logger) {
    Object result;
    try {
      result = logger.environmentReader.environment();
    } catch (Throwable e) {
      result = new Failure(e);
    }
    if (!(result instanceof Failure)) {
      String environment = (String) result;
      LogDomainKt.domain(AppLog.LOGGER, LogDomain.ENV).i(environment);
    }
    Throwable error = Outcomes.exceptionOrNull(result);
    if (error != null) {
      LogDomainKt.domain(AppLog.LOGGER, LogDomain.ENV)
          .w("read failed ex=".concat(error.getClass().getSimpleName()));
    }
  }

  /**
   * As with the environment read, failures are logged by class name only. A successful read that
   * yields null logs nothing.
   */
  public static final void logLastExit(AppLifecycleLogger logger) {
    Object result;
    try {
      result = logger.processExitReader.lastExit();
    } catch (Throwable e) {
      result = new Failure(e);
    }
    if (!(result instanceof Failure)) {
      String lastExit = (String) result;
      if (lastExit != null) {
        LogDomainKt.domain(AppLog.LOGGER, LogDomain.APP).i(lastExit);
      }
    }
    Throwable error = Outcomes.exceptionOrNull(result);
    if (error != null) {
      LogDomainKt.domain(AppLog.LOGGER, LogDomain.APP)
          .w("lastExit read failed ex=".concat(error.getClass().getSimpleName()));
    }
  }

  /**
   * The two steps are independent. A failure while purging log files does not stop the
   * export-folder cleanup.
   */
  public static final void purgeOldFiles(AppLifecycleLogger logger) {
    try {
      logger.logFiles.purgeOlderThan(RETENTION_MS);
    } catch (Throwable e) {
      // best effort: failures are ignored
    }
    // now is read once, so every entry is judged against the same cutoff. For example, now =
    // 10,000,000 gives a cutoff of 6,400,000.
    long now = System.currentTimeMillis();
    try {
      long threshold = now - EXPORT_RETENTION_MS;
      File[] files = new File((File) logger.cacheDirProvider.invoke(), EXPORT_CACHE_DIR).listFiles();
      // listFiles() returns null when the folder is missing or unreadable; then nothing is
      // deleted.
      if (files != null) {
        // Stale entries are collected first and deleted after the scan. Subfolders are removed
        // with their contents.
        ArrayList<File> stale = new ArrayList<>();
        for (File file : files) {
          // File.lastModified() is 0 for an entry that vanished or cannot be read, so such entries
          // count as stale.
          if (file.lastModified() < threshold) {
            stale.add(file);
          }
        }
        for (File file : stale) {
          FileTools.deleteRecursively(file);
        }
      }
    } catch (Throwable e) {
      // best effort: failures are ignored
    }
  }

  @Override
  public void onCreate(LifecycleOwner owner) {
  }

  @Override
  public void onDestroy(LifecycleOwner owner) {
  }

  @Override
  public void onPause(LifecycleOwner owner) {
  }

  @Override
  public void onResume(LifecycleOwner owner) {
  }

  @Override
  public void onStart(LifecycleOwner owner) {
    // The foreground marker is logged on the calling thread before any background work is
    // launched.
    LogDomainKt.domain(AppLog.LOGGER, LogDomain.APP).i("fg");
    LifecycleLoggingSuspendLambda block = new LifecycleLoggingSuspendLambda(this, null, 0);
    CoroutineBuilders.launch(this.scope, null, null, block, 3);
  }

  @Override
  public void onStop(LifecycleOwner owner) {
    // The background marker is logged synchronously, ahead of the launched block.
    LogDomainKt.domain(AppLog.LOGGER, LogDomain.APP).i("bg");
    q block = new q(7, this, null);
    CoroutineBuilders.launch(this.scope, null, null, block, 3);
  }

  public final void start() {
    // Variant 1 runs on the scope's own context. Variant 2 below runs on the dispatcher passed in.
    LifecycleLoggingSuspendLambda block = new LifecycleLoggingSuspendLambda(this, null, 1);
    CoroutineBuilders.launch(this.scope, null, null, block, 3);
    LifecycleLoggingSuspendLambda block2 = new LifecycleLoggingSuspendLambda(this, null, 2);
    CoroutineBuilders.launch(this.scope, this.dispatcher, null, block2, 2);
  }

  public AppLifecycleLogger(
      EnvironmentReader environmentReader,
      ProcessExitReader processExitReader,
      LogFiles logFiles,
      NoArgFunction logSink,
      TaskScope scope,
      TaskDispatcher dispatcher,
      NoArgFunction cacheDirProvider) {
    this.environmentReader = environmentReader;
    this.processExitReader = processExitReader;
    this.logFiles = logFiles;
    this.logSink = logSink;
    this.scope = scope;
    this.dispatcher = dispatcher;
    this.cacheDirProvider = cacheDirProvider;
  }
}
