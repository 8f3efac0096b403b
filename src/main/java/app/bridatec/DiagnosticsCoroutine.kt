/*
 * Writes a diagnostics zip archive and starts attachment-log jobs, with thin delegates for
 * conditional token replacement and item reidentification. Archiving stages log files in a "logs"
 * subfolder, packs them into the zip with a report built from a header, environment lines and
 * extra lines, then removes the staging folder and prunes old archives. Starting a job checks the
 * session and looks for duplicates under a lock on the running map. It then registers a lazy
 * coroutine and starts it only after its completion callback is attached.
 */
package app.bridatec

import android.net.Uri
import java.io.File
import java.io.FileFilter
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.taldebex.core.data.profile.repository.ProfileRepository
import ru.taldebex.core.network.auth.AuthTokens

private suspend fun DiagnosticsCollector.archiveDiagnostics(
  syncStatus: SyncStatus,
  reason: String,
  extraLines: List<String>
): File {
  // The existing-directory check comes first, so mkdirs runs only when needed; failure throws
  // IllegalStateException.
  if (!dir.isDirectory && !dir.mkdirs()) {
    error("cannot create diagnostics directory")
  }
  val diagnosticsDir = File(dir, "logs")
  // Clears staging leftovers from an earlier interrupted run before the new snapshot.
  diagnosticsDir.deleteRecursively()
  val now = timeMillis()
  val timestamp = DiagnosticsCollector.formatDate(now, "yyyyMMdd-HHmmss-SSS")
  var index = 0
  // Pick the first archive name that is not taken yet.
  while (true) {
    // Index 0 gives bridatec-diag-<timestamp>.zip; a second archive in the same millisecond gets
    // "-1", then "-2".
    val suffix = if (index == 0) "" else "-$index"
    val candidate = File(dir, "bridatec-diag-$timestamp$suffix.zip")
    if (!candidate.exists()) {
      try {
        val logFiles = logStore.snapshot(diagnosticsDir)
        val header = buildHeader(now, reason, syncStatus)
        // An environment failure does not abort the archive; it becomes a single line naming the
        // exception class.
        val environmentLines = runCatching { environment.collectLines() }
          .getOrElse { listOf("ENV FAIL " + it.javaClass.simpleName) }
        writeZip(candidate, logFiles, formatReport(buildReport(header, environmentLines, extraLines)))
      } finally {
        // Staging is removed even if the snapshot or zip write throws; the exception then
        // propagates and pruning is skipped.
        diagnosticsDir.deleteRecursively()
      }
      // Keep only the newest archives.
      val archives = dir.listFiles(FileFilter {
        it.name.startsWith("bridatec-diag-") && it.name.endsWith(".zip")
      }) ?: emptyArray()
      // Newest by modification time first; with keepCount 3 and five archives, the two oldest are
      // deleted and delete results are ignored.
      archives.sortedByDescending { it.lastModified() }
        .drop(keepCount)
        .forEach { it.delete() }
      return candidate
    }
    index++
  }
}

suspend fun ProfileRepository.replaceTokensIf(
  expected: AuthTokens,
  accessToken: String,
  refreshToken: String
) = api.replaceIf(expected, accessToken, refreshToken)

suspend fun AttachmentLogSender.startSendLogs(
  sessionId: Long?,
  request: AttachmentRequest,
  actionId: String
): Boolean {
  // An unknown action id returns false without logging.
  val action = settings.actions.firstOrNull { it.id == actionId } ?: return false
  val jobs = attachmentJobs
  // A null session id falls back to the current chat session.
  val targetSessionId = sessionId ?: currentState().chat.session.id
  val target = request.target
  var jobId = 0
  val job: Job
  // Holding this lock makes the active-session check, the duplicate check and the insert one
  // atomic step, so concurrent calls for the same action and session cannot both start.
  synchronized(jobs.running) {
    if (!jobs.sessions.isActive(targetSessionId)) {
      if (Logger.isLoggable(LogLevel.INFO)) {
        val message = try {
          "attach action=${action.id} refused: session ended"
        } catch (formatError: Exception) {
          "<log message failed>"
        }
        Logger.log(LogLevel.INFO, LogCategory.UI, null, message)
      }
      return false
    }
    if (jobs.running.values.any { it.action.id == action.id && it.sessionId == targetSessionId }) {
      if (Logger.isLoggable(LogLevel.DEBUG)) {
        val message = try {
          "attach action=${action.id} already running"
        } catch (formatError: Exception) {
          "<log message failed>"
        }
        Logger.log(LogLevel.DEBUG, LogCategory.UI, null, message)
      }
      return false
    }
    // Ids are taken under the lock, so each call gets a distinct one.
    jobId = jobs.nextJobId++
    job = jobs.scope.launch(start = CoroutineStart.LAZY) {
      jobs.execute(jobId, action, targetSessionId, target)
    }
    jobs.running[jobId] = AttachmentJob(action, targetSessionId, job)
    jobs.publish(null, null)
  }
  // Attached before start(), so the completion of this job id is always reported.
  job.invokeOnCompletion { jobs.onJobCompleted(jobId) }
  if (Logger.isLoggable(LogLevel.INFO)) {
    val message = try {
      "attach action=${action.id} job=$jobId start"
    } catch (formatError: Exception) {
      "<log message failed>"
    }
    Logger.log(LogLevel.INFO, LogCategory.UI, null, message)
  }
  job.start()
  // True means the job was started, not that the logs were sent.
  return true
}

private suspend fun AckSender.downloadItemFile(
  itemId: Uri, fileName: String, mimeType: String
) = reidentify(itemId, fileName, mimeType)
