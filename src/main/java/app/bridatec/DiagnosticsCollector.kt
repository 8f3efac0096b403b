/*
 * Builds a diagnostic zip archive that combines a device and server header report with the last
 * month's logs and a conversation listing. The server version probe, the conversation probe and
 * the state fetch each turn their own failures into "?", a "PROBE FAIL" line or null, and they
 * rethrow only cancellation. Because of that, only header building or archive writing can produce
 * a Failure result. archiveWithLock runs the whole sequence under a mutex.
 */
package app.bridatec

import android.os.Build
import app.api.dto.ServerInfoDto
import app.chat.attach.AttachmentService
import app.logging.AppConfig
import app.chat.logging.LogCategory
import app.chat.logging.Logger
import app.main.ActionDispatcher
import app.printing.InboxApi
import app.result.Success
import app.systemstate.SystemStateProvider
import bridatec.DecisionResult
import bridatec.Failure
import bridatec.FileResult
import bridatec.LogLevel
import bridatec.SendError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException

class DiagnosticsCollector(
    val dir: File,
    private val baseUrl: String,
    private val socketStateSupplier: ActionDispatcher,
    private val appId: String,
    private val config: AppConfig,
    private val store: SystemStateProvider,
    private val database: DnsResolver,
    private val conversationSource: InboxApi,
    private val networkClient: AttachmentService,
    private val ioContext: CoroutineDispatcher,
) {
    companion object {
        /**
         * Server versions are kept only if they are 1 to 32 letters, digits, dots, plus signs,
         * underscores or hyphens, so "3.1.0" passes and a longer or spaced string becomes "?".
         */
        private val safeTokenPattern = Regex("[0-9A-Za-z.+_-]{1,32}")
        private val archiveNamePattern = Regex("chatwoot-diag-(\\d{8}-\\d{6}-\\d{3})(?:-(\\d+))?\\.zip")

        /**
         * A new formatter is built on each call, using the default time zone and the US locale.
         */
        fun formatDate(millis: Long, pattern: String): String =
            SimpleDateFormat(pattern, Locale.US).format(Date(millis))
    }

    private val appVersion = "0.0.0"
    private val timeoutMs = 20_000L
    private val maxRetries = 3
    /**
     * Supplies the report timestamp as the current wall-clock time in milliseconds.
     */
    private val errorHandler: () -> Long = { System.currentTimeMillis() }

    private val mutex = Mutex()

    @Suppress("TooGenericExceptionCaught")
    suspend fun archive(): DecisionResult {
        // The probes run in sequence before the try; each one absorbs its own errors, so only
        // cancellation escapes from them.
        val serverVersion = probeVersion()
        val conversations = probeConversations()
        val state = fetchDiagnosticsState()
        return try {
            val file = withContext(ioContext) {
                createDiagnosticArchive(
                    dir = dir,
                    header = buildReport(errorHandler(), serverVersion, state),
                    logs = loadLastMonth(),
                    conversationFetch = conversations,
                )
            }
            FileResult(file)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled caller is not turned into a Failure
            // result by the general catch below.
            throw e
        } catch (e: Exception) {
            if (Logger.isEnabled(LogLevel.WARN)) {
                // The message is built inside its own try, so if formatting fails the fixed text
                // is logged instead.
                val message =
                    try {
                        "archive failed: ${e.javaClass.simpleName}"
                    } catch (_: Exception) {
                        "<log message failed>"
                    }
                Logger.log(LogLevel.WARN, LogCategory.DIAG, null, message)
            }
            Failure(SendError.GENERIC)
        }
    }

    suspend fun probeConversations(): List<String> =
        try {
            // The timeout wraps the dispatcher switch, so the 20000 ms limit also covers the list
            // call running on ioContext.
            withTimeout(timeoutMs) { withContext(ioContext) { conversationSource.list() } }
        } catch (_: TimeoutCancellationException) {
            listOf("PROBE FAIL ${TimeoutCancellationException::class.java.simpleName} ${timeoutMs}ms")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            listOf("PROBE FAIL ${e.javaClass.simpleName}")
        }

    /**
     * Concurrent callers of this method run their archives one at a time; direct archive calls do
     * not take the lock.
     */
    suspend fun archiveWithLock(): DecisionResult = mutex.withLock { archive() }

    suspend fun fetchDiagnosticsState(): DiagnosticsState? =
        try {
            // A null result tells buildReport to fill "?" and zero counts for the state fields.
            networkClient.fetchState()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            null
        }

    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    suspend fun probeVersion(): String =
        try {
            withTimeout(5000L) {
                // A non-Success result, a null version or a version that fails the pattern all
                // produce "?".
                when (val state = conversationSource.getApiInfo()) {
                    is Success<ServerInfoDto> ->
                        state
                            .value
                            .version
                            ?.takeIf(safeTokenPattern::matches)
                            ?: "?"
                    else -> "?"
                }
            }
        } catch (_: TimeoutCancellationException) {
            "?"
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            "?"
        }

    fun buildReport(
        timestampMillis: Long,
        serverVersion: String,
        state: DiagnosticsState?,
    ): DiagnosticsHeader2 {
        // Any exception thrown by the supplier is reported as "?".
        val socketState = runCatching { socketStateSupplier() }.getOrDefault("?")
        // Unknown or unparsable values are reported as "?".
        return DiagnosticsHeader2(
            appVersion,
            socketState,
            appId,
            "${Build.MANUFACTURER ?: "?"} ${Build.MODEL ?: "?"}",
            Build.VERSION.SDK_INT,
            Build.DISPLAY ?: "?",
            Locale.getDefault().toString(),
            TimeZone.getDefault().id,
            formatDate(timestampMillis, "yyyy-MM-dd HH:mm:ss XXX"),
            baseUrl.toHttpUrlOrNull()?.host ?: "?",
            serverVersion,
            state?.socketState ?: "?",
            state?.lastSyncAt?.let {
                // The last sync time stays null, rather than "?", when there is no state or no
                // timestamp.
                formatDate(it, "yyyy-MM-dd HH:mm:ss XXX")
            },
            state?.pending ?: 0,
            state?.failed ?: 0,
            state?.conversations ?: 0,
        )
    }

}
