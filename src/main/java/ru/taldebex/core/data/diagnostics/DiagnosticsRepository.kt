package ru.taldebex.core.data.diagnostics

import android.content.Context
import android.os.Build
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import ru.taldebex.core.coroutines.DispatchersProvider
import ru.taldebex.core.logger.LogFiles
import ru.taldebex.core.network.config.ServerConfig
import ru.taldebex.core.network.diagnostics.ServerProbe
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DiagnosticsRepository(
    private val contextHolder: () -> Context,
    private val logFiles: LogFiles,
    private val environmentReader: EnvironmentReader,
    private val processExitReader: ProcessExitReader,
    private val serverProbe: ServerProbe,
    private val serverConfig: ServerConfig,
    private val dispatchers: DispatchersProvider,
    private val locale: () -> Locale,
    private val clock: () -> Long,
    private val timeZone: () -> TimeZone,
    private val archiver: (File, List<File>, String) -> File,
) {

    /** Serializes archive builds. */
    private val mutex = Mutex()

    /**
     * Production wiring: holds the application context rather than the given one, and uses the
     * device locale, time zone and wall clock.
     */
    constructor(
        context: Context,
        logFiles: LogFiles,
        environmentReader: EnvironmentReader,
        processExitReader: ProcessExitReader,
        serverProbe: ServerProbe,
        serverConfig: ServerConfig,
        dispatchers: DispatchersProvider,
    ) : this(
        contextHolder = { context.applicationContext },
        logFiles = logFiles,
        environmentReader = environmentReader,
        processExitReader = processExitReader,
        serverProbe = serverProbe,
        serverConfig = serverConfig,
        dispatchers = dispatchers,
        locale = { Locale.getDefault() },
        clock = { System.currentTimeMillis() },
        timeZone = { TimeZone.getDefault() },
        archiver = DiagnosticsArchiver.INSTANCE::archive,
    )

    /**
     * Builds a diagnostics zip for [target] on the `io` dispatcher. Builds run one at a time; when a
     * build is cancelled, the partial archive it started is deleted before the cancellation is rethrown.
     */
    suspend fun buildArchive(
        header: DiagnosticsHeader,
        target: DiagnosticsArchiveTarget = DiagnosticsArchiveTarget.SHARE,
    ): File = mutex.withLock {
        // Stays null if cancellation comes before the archive file is named, so nothing is
        // deleted.
        var partial: File? = null
        try {
            withContext(dispatchers.io()) {
                // The callback records the partial file before the archiver writes it, so a
                // cancellation during writing still finds the file to delete.
                build(header, target) { file -> partial = file }
            }
        } catch (e: CancellationException) {
            // Only a cancelled build removes its partial file; any other failure propagates and
            // leaves it in place.
            partial?.delete()
            throw e
        }
    }

    /** Deletes the diagnostics archives; any failure other than cancellation is ignored. */
    suspend fun clearAll() {
        val result = runCatching {
            withContext(dispatchers.io()) {
                val directory = File(contextHolder().cacheDir, DIRECTORY)
                // deleteRecursively is evaluated before `&& deleted`, so every subdirectory is
                // attempted even after one fails.
                subdirectories.fold(true) { deleted, name ->
                    File(directory, name).deleteRecursively() && deleted
                }
            }
        }
        val error = result.exceptionOrNull()
        // runCatching also catches CancellationException, so it is rethrown here to keep
        // cancellation working; every other error is dropped.
        if (error is CancellationException) throw error
    }

    /** Collects the report facts and archives them with the logs; [onPartial] gets the file being written. */
    private suspend fun build(
        header: DiagnosticsHeader,
        target: DiagnosticsArchiveTarget,
        onPartial: (File) -> Unit,
    ): File = coroutineScope {
        // One clock reading feeds both the report time and the file stamp, so the two always
        // match.
        val now = Date(clock())
        val zone = timeZone()
        val apiUrl = serverConfig.serverConfig.apiUrl.toHttpUrlOrNull()
        // The probe and the environment read run concurrently and are awaited while the facts are
        // assembled.
        val probeResult = async { probe(apiUrl) }
        val environment = async { read("environment") { environmentReader.environment() } }
        val facts = DiagnosticsFacts(
            device = "${Build.MANUFACTURER} ${Build.MODEL}",
            locale = locale().toLanguageTag(),
            timeZone = zone.id,
            deviceTime = format(REPORT_TIME, now, zone),
            server = apiUrl?.toString() ?: UNKNOWN,
            apiHost = apiUrl?.host ?: UNKNOWN,
            environment = environment.await(),
            lastExit = processExitReader.lastExit(),
            probe = probeResult.await(),
        )
        val base = File(contextHolder().cacheDir, DIRECTORY)
        val directory = target.subdirectory?.let { File(base, it) } ?: base
        directory.mkdirs()
        val partial = File(directory, ARCHIVE_PREFIX + format(FILE_STAMP, now, zone) + PARTIAL_SUFFIX)
        onPartial(partial)
        // The logger flushes and copies its files aside, so the archive reads a stable snapshot; the copy goes afterwards.
        val snapshot = File(directory, LOGS_DIRECTORY + "-" + format(FILE_STAMP, now, zone))
        try { archiver(partial, logFiles.snapshot(snapshot), DiagnosticsReport.INSTANCE.render(header, facts)) } finally { snapshot.deleteRecursively() }
        // Only the finished archive takes the .zip name.
        File(directory, partial.name.removeSuffix(PARTIAL_SUFFIX) + ".zip").also { if (!partial.renameTo(it)) throw IOException("cannot rename archive") }
    }

    private fun format(pattern: String, date: Date, zone: TimeZone): String {
        // A new formatter per call because SimpleDateFormat is not thread-safe; Locale.US keeps
        // the digits ASCII whatever the device locale.
        val format = SimpleDateFormat(pattern, Locale.US)
        format.timeZone = zone
        return format.format(date)
    }

    /** Probes the API server at scheme, host and port only; failures become a one-line result. */
    private suspend fun probe(apiUrl: HttpUrl?): String {
        if (apiUrl == null) return "probe host=$UNKNOWN fail(noApiUrl)"
        // Drops the path, query and any credentials, so only scheme, host and port reach the
        // probe.
        val base = HttpUrl.Builder()
            .scheme(apiUrl.scheme)
            .host(apiUrl.host)
            .port(apiUrl.port)
            .build()
        return try {
            // runInterruptible interrupts the blocking probe on cancellation and surfaces it as
            // CancellationException.
            runInterruptible { serverProbe.probe(base.toString()).describe() }
        } catch (e: CancellationException) {
            // Must come before the Exception catch, because CancellationException is itself an
            // Exception and would otherwise become a fail result.
            throw e
        } catch (e: Exception) {
            "probe host=${apiUrl.host} fail(${e.javaClass.simpleName})"
        }
    }

    /** Runs [reader]; a failure becomes "[label] ex=<exception class>". */
    private suspend fun read(label: String, reader: () -> String): String =
        try {
            // Interrupts the blocking read on cancellation.
            runInterruptible { reader() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            "$label ex=${e.javaClass.simpleName}"
        }

    companion object {
        /** File name prefix of diagnostics archives. */
        private const val ARCHIVE_PREFIX = "tric-diagnostics-"

        /** Placeholder for any value that could not be read. */
        private const val UNKNOWN = "?"

        /** Date-time pattern for the human-readable "Device time" report field. */
        private const val REPORT_TIME = "yyyy-MM-dd HH:mm:ss Z"

        /** Name prefix of the log snapshot directory written beside the archive. */
        private const val LOGS_DIRECTORY = "logs"

        /** Cache subdirectory that holds diagnostics archives. */
        private const val DIRECTORY = "diagnostics"

        /** Timestamp pattern for the diagnostics archive file name. */
        private const val FILE_STAMP = "yyyyMMdd-HHmmss"

        /** Suffix of an archive that is still being written. */
        private const val PARTIAL_SUFFIX = ".zip.part"

        /** Subdirectories that the archive targets write into. */
        private val subdirectories: Set<String> =
            DiagnosticsArchiveTarget.entries.mapNotNull { target -> target.subdirectory }.toSet()
    }
}
