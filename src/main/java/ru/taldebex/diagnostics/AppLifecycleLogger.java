/*
 * Process lifecycle observer that logs "fg" and "bg" when the app enters the foreground or
 * background, then launches a LifecycleLogTask for each event. Its scope runs on the IO dispatcher
 * by default, and start launches two more tasks, one of them on the main dispatcher. Static
 * helpers read environment and last-exit text and log it. Read failures are logged only by
 * exception class name. They also delete stored logs past a retention window and export files
 * older than an hour. Lifecycle and cache directory come through lambdas, so they are resolved
 * only when invoked.
 */
package ru.taldebex.diagnostics;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.JobKt;

import kotlinx.coroutines.CoroutineStart;

import kotlin.io.FilesKt;

import kotlin.jvm.functions.Function0;

import java.io.File;
import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;

import timber.log.Timber;

import kotlin.Result;
import kotlin.ResultKt;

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
   * Fourteen days: 14 × 24 × 3600 × 1000 = 1,209,600,000 ms.
   */
  private static final long RETENTION_MS = 1209600000L;
  /**
   * One hour: 3600 × 1000 = 3,600,000 ms.
   */
  private static final long EXPORT_RETENTION_MS = 3600000L;
  public final EnvironmentReader environmentReader;
  public final ProcessExitReader processExitReader;
  public final LogFiles logFiles;
  public final Function0 lifecycleProvider;
  public final CoroutineScope scope;
  public final CoroutineDispatcher dispatcher;
  public final Function0 cacheDirProvider;

  public AppLifecycleLogger(
      Context context,
      EnvironmentReader environmentReader,
      ProcessExitReader processExitReader,
      LogFiles logFiles,
      DispatchersProvider dispatchers) {
    // The scope pairs a new parentless Job with the IO dispatcher, so coroutines launched without
    // their own dispatcher run on IO.
    this(
        environmentReader,
        processExitReader,
        logFiles,
        () -> ProcessLifecycleOwner.get().getLifecycle(),
        CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(dispatchers.io())),
        dispatchers.main(),
        () -> context.getCacheDir());
  }

  public static final void logEnvironment(AppLifecycleLogger logger) {
    Object result;
    try {
      // Follows Kotlin runCatching: result holds the value or a Result.Failure wrapping the thrown
      // exception.
      result = logger.environmentReader.environment();
    } catch (Throwable e) {
      result = ResultKt.createFailure(e);
    }
    if (!(result instanceof Result.Failure)) {
      String environment = (String) result;
      LogDomainKt.domain(Timber.Forest, LogDomain.ENV).i(environment);
    }
    // Only the exception's simple class name is logged, not its message or stack trace.
    Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    if (error != null) {
      LogDomainKt.domain(Timber.Forest, LogDomain.ENV)
          .w("read failed ex=".concat(error.getClass().getSimpleName()));
    }
  }

  public static final void logLastExit(AppLifecycleLogger logger) {
    Object result;
    try {
      result = logger.processExitReader.lastExit();
    } catch (Throwable e) {
      result = ResultKt.createFailure(e);
    }
    if (!(result instanceof Result.Failure)) {
      String lastExit = (String) result;
      // A null last-exit text means nothing to report and is skipped without a warning.
      if (lastExit != null) {
        LogDomainKt.domain(Timber.Forest, LogDomain.APP).i(lastExit);
      }
    }
    Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    if (error != null) {
      LogDomainKt.domain(Timber.Forest, LogDomain.APP)
          .w("lastExit read failed ex=".concat(error.getClass().getSimpleName()));
    }
  }

  public static final void purgeOldFiles(AppLifecycleLogger logger) {
    try {
      // Each cleanup step has its own try, so a failure purging logs still lets the export cleanup
      // run.
      logger.logFiles.purgeOlderThan(RETENTION_MS);
    } catch (Throwable e) {
      // best effort: failures are ignored
    }
    long now = System.currentTimeMillis();
    try {
      // Example: now = 10,000,000 gives threshold 6,400,000, so a file modified at 6,000,000 is
      // stale and one at 7,000,000 is kept.
      long threshold = now - EXPORT_RETENTION_MS;
      // listFiles returns null when the directory is missing or cannot be read, and then nothing
      // is deleted.
      File[] files = new File((File) logger.cacheDirProvider.invoke(), EXPORT_CACHE_DIR).listFiles();
      if (files != null) {
        ArrayList<File> stale = new ArrayList<>();
        for (File file : files) {
          if (file.lastModified() < threshold) {
            stale.add(file);
          }
        }
        for (File file : stale) {
          // Removes subdirectories with their contents; the boolean result is not checked, so a
          // partial delete goes unnoticed.
          FilesKt.deleteRecursively(file);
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
    // Logged synchronously before the task is launched, so the marker appears even if the task
    // never runs.
    LogDomainKt.domain(Timber.Forest, LogDomain.APP).i("fg");
    // The integer selects which unit of work LifecycleLogTask runs: 0 on start and 3 on stop.
    LifecycleLogTask block = new LifecycleLogTask(this, 0);
    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
  }

  @Override
  public void onStop(LifecycleOwner owner) {
    LogDomainKt.domain(Timber.Forest, LogDomain.APP).i("bg");
    LifecycleLogTask block = new LifecycleLogTask(this, 3);
    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
  }

  public final void start() {
    LifecycleLogTask block = new LifecycleLogTask(this, 1);
    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    LifecycleLogTask block2 = new LifecycleLogTask(this, 2);
    // Unlike the other launches, this one overrides the scope's IO dispatcher with the main
    // dispatcher.
    BuildersKt.launch(this.scope, this.dispatcher, CoroutineStart.DEFAULT, block2);
  }

  /**
   * Takes every collaborator directly; the Context constructor supplies the process lifecycle,
   * cache directory, scope and dispatchers.
   */
  public AppLifecycleLogger(
      EnvironmentReader environmentReader,
      ProcessExitReader processExitReader,
      LogFiles logFiles,
      Function0 lifecycleProvider,
      CoroutineScope scope,
      CoroutineDispatcher dispatcher,
      Function0 cacheDirProvider) {
    this.environmentReader = environmentReader;
    this.processExitReader = processExitReader;
    this.logFiles = logFiles;
    this.lifecycleProvider = lifecycleProvider;
    this.scope = scope;
    this.dispatcher = dispatcher;
    this.cacheDirProvider = cacheDirProvider;
  }
}
