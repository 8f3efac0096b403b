package ru.taldebex.core.logger;

import android.app.Application;

import androidx.annotation.NonNull;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import timber.log.Timber;

/**
 * Явная инициализация диагностического пайплайна.
 *
 * <p>Устанавливает:
 * <ul>
 *   <li>{@link LogWriter} — запись в каталог {@code logs} внутри no-backup-каталога приложения;</li>
 *   <li>{@link FileLogTree} — Timber-дерево, пишущее на диск через {@link LogWriter};</li>
 *   <li>{@link Timber.DebugTree} — дополнительное дерево для logcat, если оно запрошено;</li>
 *   <li>{@link CrashLogHandler} — обработчик крэшей, пишущий через тот же {@link LogWriter}.</li>
 * </ul>
 */
public final class DiagnosticLog {

    /**
     * Single shared instance; the private constructor below prevents any other.
     */
    public static final DiagnosticLog INSTANCE = new DiagnosticLog();

    private DiagnosticLog() {
    }

    public static boolean installed = false;

    /**
     * Устанавливает дерево, crash-handler и writer.
     * Повторный вызов игнорируется (проверка через {@link #installed}).
     *
     * @param application экземпляр приложения для доступа к {@link Application#getNoBackupFilesDir()}
     * @param console     установить ли дополнительный {@link Timber.DebugTree} (вывод в logcat).
     */
    public final synchronized void install(@NonNull Application application, boolean console) {
        // The method is synchronized, so concurrent calls install only once. The flag is set
        // before any setup, so if setup throws, later calls still return here.
        if (installed) return;
        installed = true;

        // The no-backup directory is excluded from Android auto-backup, so log files stay on the
        // device.
        File logsDir = new File(application.getNoBackupFilesDir(), "logs");
        // Запись идёт последовательно: SupervisorJob + IO, ограниченный одним потоком.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO().limitedParallelism(1, null)));
        LogWriter writer = new LogWriter(logsDir, scope);
        // Storage is published before the trees are planted, so LogStorage.getFiles works as soon
        // as logging starts.
        LogStorage.INSTANCE.install$logger_release(writer);

        Timber.plant(new FileLogTree(writer));
        if (console) {
            Timber.plant(new Timber.DebugTree());
        }

        // The crash handler is installed last and shares the same writer, so crash records go into
        // the same files as regular logs.
        CrashLogHandler.Companion.install(writer);
    }
}
