/*
 * Collects log files from an external provider, checks and copies them into a session attachment
 * batch, waits for the user to confirm, then sends the batch into a conversation. runSendLogs
 * wraps sendLogs so the provider's files are released at the end. sendLogs runs collectLogs under
 * a two-minute timeout and routes its Outcome to sendFiles, an error event, or a log line.
 * sendFiles validates paths and captions, copies the files, releases the provider's files and
 * hands the batch to sendPendingFiles, which publishes a Confirm state and waits on a deferred.
 * jobs carries job state to the UI and events carries one-shot results; each unsent copied batch
 * is discarded.
 */
package app.chat.attach

import android.net.Uri
import app.chat.AttachConfirmFile
import app.chat.AttachErrorEvent
import app.chat.AttachEvent
import app.chat.JobPhase
import app.chat.AttachJobUi
import app.chat.Confirm
import app.chat.Preparing
import app.chat.QueuedEvent
import bridatec.ActionProvider
import bridatec.AttachAction
import bridatec.AttachFailure
import bridatec.AttachSuccess
import bridatec.ErrorCause
import bridatec.FileEntry
import bridatec.FileTooLarge
import bridatec.InvalidFile
import bridatec.LogLevel
import bridatec.NothingToSend
import bridatec.Outcome
import bridatec.ProvidedFiles
import bridatec.ProviderFailed
import conversation.Conversation
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import app.chat.logging.LogCategory
import app.chat.logging.Logger
import ru.tmtka.itpc.android.R
import app.echo.ImageBatch
import upload.UploadRequest
import util.LogNames

/**
 * provider and allowedDirs are functions, so they are read again on each collectLogs and
 * isAllowedFile call rather than fixed at construction.
 */
class AttachmentLogSender(
	private val scope: CoroutineScope,
	private val provider: () -> ActionProvider?,
	private val session: SessionRepo,
	private val allowedDirs: () -> List<File>,
) {
	private val uriMapper: (File) -> Uri = { Uri.fromFile(it) }
	/**
	 * 30 × 60 × 1000 = 1,800,000 ms; an unconfirmed batch is discarded after this.
	 */
	private val confirmTimeoutMs = 30 * 60 * 1000L
	/**
	 * Insertion order of this map is the order of jobs published to the UI.
	 */
	private val pendingJobs = LinkedHashMap<Long, PendingJob>()
	/**
	 * Phase per job id; entries for ids no longer in pendingJobs are pruned on each publish.
	 */
	private val jobStates = HashMap<Long, JobPhase>()
	private var nextJobId = 1L
	private val jobsFlow = MutableStateFlow<List<AttachJobUi>>(emptyList())
	/**
	 * tryEmit never suspends; the 16 extra slots let collectors lag by that many events before
	 * tryEmit returns false.
	 */
	private val eventsFlow = MutableSharedFlow<AttachEvent>(extraBufferCapacity = 16)
	val jobs: StateFlow<List<AttachJobUi>> = jobsFlow.asStateFlow()
	val events: SharedFlow<AttachEvent> = eventsFlow.asSharedFlow()

	suspend fun runSendLogs(
		taskId: Long,
		action: AttachAction,
		sessionId: Long,
		conversation: Conversation,
	) {
		// The provider hands over its release callback through onRelease; release clears it after
		// invoking, so the call in sendFiles and the one in finally free the files once.
		var releaseFiles: (() -> Unit)? = null
		val release: () -> Unit = {
			releaseFiles?.invoke()
			releaseFiles = null
		}
		try {
			sendLogs(taskId, action, sessionId, conversation, release) { releaseFiles = it }
		} finally {
			// Provider files are released even when the job was cancelled.
			withContext(NonCancellable) { release() }
		}
	}

	suspend fun sendLogs(
		taskId: Long,
		action: AttachAction,
		sessionId: Long,
		conversation: Conversation,
		release: () -> Unit,
		onRelease: (() -> Unit) -> Unit,
	) {
		val outcome = try {
			collectLogs(action, onRelease)
		} catch (e: TimeoutCancellationException) {
			logUi(LogLevel.WARN) {
				"attach action=send_logs job=$taskId timeout s=120"
			}
			sendErrorMessage(R.string.bridatec_attach_prepare_failed)
			return
		} catch (e: CancellationException) {
			// Real cancellation must propagate, not be reported as a provider failure.
			throw e
		} catch (e: Exception) {
			logUi(LogLevel.WARN) {
				"attach action=send_logs job=$taskId provide failed ${e.javaClass.simpleName}"
			}
			sendErrorMessage(R.string.bridatec_attach_prepare_failed)
			return
		}
		when (outcome) {
			is ProvidedFiles -> sendFiles(taskId, action, sessionId, conversation, outcome.files, release)
			is ProviderFailed -> {
				logUi(LogLevel.WARN) {
					"attach action=send_logs job=$taskId provider failed"
				}
				// A provider failure without its own message falls back to the generic one.
				sendErrorMessage(outcome.messageRes ?: R.string.bridatec_attach_prepare_failed)
			}
			NothingToSend -> logUi(LogLevel.INFO) {
				"attach action=send_logs job=$taskId nothing to send"
			}
		}
	}

	suspend fun collectLogs(
		action: AttachAction,
		onRelease: (() -> Unit) -> Unit,
	): Outcome {
		// No provider yields ProviderFailed(null), which sendLogs shows as the generic error.
		val service = provider() ?: return ProviderFailed(null)
		// 120 × 1000 = 120,000 ms, the "s=120" in the timeout log.
		return withTimeout(120 * 1000L) {
			service.provide(action, onRelease)
		}
	}

	suspend fun sendPendingFiles(
		taskId: Long,
		action: AttachAction,
		batch: ImageBatch,
	): Boolean {
		val confirmation = CompletableDeferred<Boolean>()
		// The session check and the Confirm publish share the pendingJobs lock with
		// cancelEndedSessionJobs, so a job is not shown for confirmation while being collected for
		// cancellation.
		val active = synchronized(pendingJobs) {
			val isActive = session.isActive(batch.sessionId)
			if (isActive) {
				// Completers can reach this deferred only through the job's entry; with no entry
				// for taskId nothing is stored.
				pendingJobs[taskId]?.confirmation = confirmation
				publishJobs(
					taskId,
					Confirm(
						batch.items.map {
							AttachConfirmFile(it.name, it.size, it.caption)
						}.toImmutableList(),
					),
				)
			}
			isActive
		}
		if (!active) {
			logUi(LogLevel.INFO) {
				"attach action=send_logs job=$taskId dropped: session ended"
			}
			withContext(NonCancellable) { session.api.attachments().discard(batch) }
			return false
		}
		logUi(LogLevel.INFO) {
			"attach action=send_logs job=$taskId waiting for send files=${batch.items.size}"
		}
		val sent = try {
			// Expiry gives null and null == true is false, so a timeout and a completion with
			// false are both treated as unsent.
			withTimeoutOrNull(confirmTimeoutMs) {
				confirmation.await()
			} == true
		} catch (e: Throwable) {
			withContext(NonCancellable) { session.api.attachments().discard(batch) }
			throw e
		}
		if (!sent) {
			withContext(NonCancellable) { session.api.attachments().discard(batch) }
			logUi(LogLevel.INFO) {
				"attach action=send_logs job=$taskId expired unsent"
			}
		}
		return sent
	}

	fun cancelEndedSessionJobs() {
		// Jobs are picked under the lock and cancelled outside it.
		val endedJobs = synchronized(pendingJobs) {
			pendingJobs.values
				.filter { !session.isActive(it.sessionId) }
				.map { it.job }
		}
		if (endedJobs.isNotEmpty()) {
			logUi(LogLevel.INFO) {
				"attach jobs=${endedJobs.size} cancelled: session ended"
			}
		}
		endedJobs.forEach { it.cancel(null) }
	}

	suspend fun sendFiles(
		taskId: Long,
		action: AttachAction,
		sessionId: Long,
		conversation: Conversation,
		files: List<FileEntry>,
		release: () -> Unit,
	) {
		// Throws at once if the job was cancelled before any file is touched.
		currentCoroutineContext().ensureActive()
		if (files.isEmpty()) {
			logUi(LogLevel.INFO) {
				"attach action=send_logs job=$taskId nothing to send"
			}
			return
		}
		// With MAX_FILES = 10, eleven files reject the whole job.
		if (files.size > MAX_FILES) {
			logUi(LogLevel.WARN) {
				"attach action=send_logs job=$taskId rejected files=${files.size} max=$MAX_FILES"
			}
			sendErrorMessage(R.string.bridatec_attach_prepare_failed)
			return
		}
		// The return inside map leaves sendFiles: the first missing or disallowed file reports
		// InvalidFile and nothing is copied.
		val requests = files.map { entry ->
			val file = entry.file
			val request = if (file != null && isAllowedFile(file)) {
				val uri = uriMapper(file)
				// Trimmed; a blank caption becomes null.
				var caption = entry.caption?.trim()?.takeIf { it.isNotEmpty() }
				// A 4500-character caption logs length=4500 and keeps its first 4000 characters.
				if (caption != null && caption.length > MAX_CAPTION_LENGTH) {
					val length = caption.length
					logUi(LogLevel.WARN) {
						"attach caption truncated length=$length"
					}
					caption = caption.take(MAX_CAPTION_LENGTH)
				}
				UploadRequest(uri, caption)
			} else {
				null
			}
			if (request == null) {
				reportFailure(taskId, action, sessionId, InvalidFile)
				return
			}
			request
		}
		val batch = when (val copied = session.api.attachments().copyFiles(requests, sessionId)) {
			is AttachSuccess -> copied.value
			is AttachFailure -> {
				reportFailure(taskId, action, sessionId, copied.error)
				return
			}
		}
		// Once copied, the provider's originals are no longer needed.
		release()
		// Cancellation here discards the copy under NonCancellable so cleanup still runs.
		if (!currentCoroutineContext().isActive) {
			logUi(LogLevel.INFO) {
				"attach action=send_logs job=$taskId cancelled after copy"
			}
			withContext(NonCancellable) { session.api.attachments().discard(batch) }
			return
		}
		if (!sendPendingFiles(taskId, action, batch)) {
			return
		}
		// A confirmed send runs under NonCancellable so cancellation cannot interrupt it midway.
		val sent = withContext(NonCancellable) {
			session.api.attachments().send(conversation, batch)
		}
		when (sent) {
			is AttachSuccess -> {
				logUi(LogLevel.INFO) {
					"attach action=send_logs job=$taskId queued files=${batch.items.size}"
				}
				eventsFlow.tryEmit(QueuedEvent(batch.items.map { it.id }))
			}
			is AttachFailure -> reportFailure(taskId, action, sessionId, sent.error)
		}
	}

	fun sendErrorMessage(messageRes: Int) {
		eventsFlow.tryEmit(AttachErrorEvent(messageRes))
	}

	/**
	 * Canonical paths resolve symlinks and "..", and File.startsWith compares whole path
	 * components, so "dir/../x" or a sibling "dir2" does not match "dir".
	 */
	fun isAllowedFile(file: File): Boolean {
		return try {
			val canonical = file.canonicalFile
			canonical.isFile && allowedDirs().any { canonical.startsWith(it.canonicalFile) }
		} catch (e: IOException) {
			false
		} catch (e: SecurityException) {
			false
		}
	}

	/**
	 * sendPendingFiles calls this while holding the pendingJobs lock; a null taskId or state only
	 * republishes.
	 */
	fun publishJobs(taskId: Long?, state: Confirm?) {
		val states = jobStates
		if (taskId != null && state != null) {
			states[taskId] = state
		}
		// retainAll on the key view removes those entries from jobStates.
		states.keys.retainAll(pendingJobs.keys)
		val uiJobs = pendingJobs.map { (id, job) ->
			AttachJobUi(
				id,
				"send_logs",
				job.action.titleRes,
				job.action.subtitleRes,
				states[id] ?: Preparing,
			)
		}
		jobsFlow.value = uiJobs
	}

	fun reportFailure(taskId: Long, action: AttachAction, sessionId: Long, cause: ErrorCause) {
		// Failures of an ended session are only logged, never shown.
		if (!session.isActive(sessionId)) {
			logUi(LogLevel.INFO) {
				"attach action=send_logs job=$taskId dropped: session ended"
			}
			return
		}
		logUi(LogLevel.WARN) {
			"attach action=send_logs job=$taskId failed class=${LogNames.className(cause)}"
		}
		// FileTooLarge has its own message; every other cause gets the generic failure text.
		if (cause == FileTooLarge) {
			sendErrorMessage(R.string.bridatec_attach_too_large)
		} else {
			sendErrorMessage(R.string.bridatec_attach_failed)
		}
	}

	// Logs to the UI category; a message that fails to build is replaced by a placeholder.
	private inline fun logUi(level: LogLevel, message: () -> String) {
		// The message lambda is evaluated only when this level is enabled.
		if (Logger.isEnabled(level)) {
			val text = try {
				message()
			} catch (e: Exception) {
				"<log message failed>"
			}
			Logger.log(level, LogCategory.UI, null, text)
		}
	}

	private companion object {
		private const val MAX_FILES = 10
		private const val MAX_CAPTION_LENGTH = 4000
		private val allowedSchemes = setOf("content", "android.resource")
	}
}
