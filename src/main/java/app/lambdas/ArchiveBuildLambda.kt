/*
 * Builds a diagnostics zip archive. It resolves the target directory, gathers environment facts
 * from the repository, renders a report together with the header, writes the archive to a .part
 * file and renames that file to the final .zip name. The callback receives the finished file
 * before the other entries of the directory are passed to k_2.R. On any failure the .part file is
 * deleted and the error is rethrown, and the logs directory is passed to k_2.R in every case.
 */
package app.lambdas

import androidx.lifecycle.i0_2

import d7.q

import df.k_2

import g2.l0_2

import java.io.File
import java.io.IOException
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import rg.x_2
import rg.y_2

import ru.taldebex.core.data.diagnostics.DiagnosticsArchiveTarget
import ru.taldebex.core.data.diagnostics.DiagnosticsFacts
import ru.taldebex.core.data.diagnostics.DiagnosticsHeader
import ru.taldebex.core.data.diagnostics.DiagnosticsReport
import ru.taldebex.core.data.diagnostics.DiagnosticsRepository

import x4.j1_2

import zf.b0_2

class ArchiveBuildLambda(
    private val repository: DiagnosticsRepository,
    private val header: DiagnosticsHeader,
    private val target: DiagnosticsArchiveTarget,
    private val onArchived: (File) -> Unit,
) {
    @Suppress("TooGenericExceptionCaught", "LongMethod", "DEPRECATION")
    suspend fun invoke(scope: zf.y_2): File? {
        val baseDir = File(repository.contextHolder(), "diagnostics")
        // A null subdirectory puts the archive directly in baseDir, and that choice also changes
        // which entries the cleanup filter below keeps.
        val dir = target.subdirectory?.let { File(baseDir, it) } ?: baseDir
        // mkdirs is tried only when the directory does not exist yet. If it fails, the method
        // returns null rather than throwing.
        if (!dir.isDirectory && !dir.mkdirs()) {
            q.r("cannot create diagnostics")
            return null
        }
        // Any failure while reading or parsing the configured API URL leaves apiUrl null, and the
        // report then shows "?".
        val apiUrl: y_2? = runCatching {
            val api = repository.serverConfig.serverConfig.apiUrl
            // An unparsable URL yields null rather than a failure
            try {
                x_2(0).apply { f(null, api) }.b()
            } catch (e: IllegalArgumentException) {
                null
            }
        }.getOrNull()
        // Any exception while checking the server config yields "?" as the environment label.
        val env = runCatching {
            if (repository.serverConfig.isProduction()) "PROD" else "TEST"
        }.getOrElse { "?" }
        val sid = b0_2.d(scope, null, i0_2(repository, apiUrl, null, 3), 3)
        val version = b0_2.d(scope, null, RepositoryValueTask(repository, null, 0), 3)
        val cfgVersion = b0_2.d(scope, null, RepositoryValueTask(repository, null, 1), 3)
        val now = Date((repository.stampFormatter() as Number).toLong())
        val tz = repository.pathResolver() as TimeZone
        // The single timestamp is shared by the logs directory, the part file and the final
        // archive name, so all three belong together.
        val timestamp = repository.format("yyyyMMdd-HHmmss", now, tz)
        val logsDir = File(dir, l0_2.C("logs-", timestamp))
        val part = File(dir, j1_2.f("tric-diagnostics-", timestamp, ".zip.part"))
        try {
            val stats = b0_2.A(LogCollectionTask(repository, 1, logsDir)) as List<File>
            val report = DiagnosticsReport.render(
                header,
                DiagnosticsFacts(
                    repository.fileNamer() as String,
                    Locale.getDefault().toLanguageTag(),
                    tz.id,
                    repository.format("yyyy-MM-dd HH:mm:ss Z", now, tz),
                    env,
                    apiUrl?.d ?: "?",
                    version.z() as String? ?: "?",
                    cfgVersion.z() as String?,
                    sid.z() as String?,
                ),
            )
            b0_2.A(ArchiveWriteTask(repository, part, stats, report, 0))
            // logsDir.parentFile is dir, so the rename stays within one directory.
            val file = File(logsDir.parentFile, "tric-diagnostics-$timestamp.zip")
            if (!part.renameTo(file)) throw IOException("cannot rename archive")
            onArchived(file)
            // In baseDir, entries named in DiagnosticsRepository.subdirectories are kept so that
            // other targets' folders survive. In a subdirectory, every entry except the new
            // archive is handed to k_2.R.
            dir.listFiles()?.filter { entry ->
                entry != file && (dir != baseDir || entry.name !in DiagnosticsRepository.Companion.subdirectories)
            }?.forEach { entry -> k_2.R(entry) }
            return file
        } catch (error: Throwable) {
            // Removing the part file here means no partial archive remains after a failure.
            part.delete()
            throw error
        } finally {
            k_2.R(logsDir)
        }
    }
}
