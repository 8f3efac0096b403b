/*
 * Keeps one contact's last-seen updates that still need to reach the server, in a map from local
 * id to the sequence each was queued under, and sends them through InboxApi. handleLastSeenResult
 * sends one entry and routes the outcome: success and decode failures clear it, network errors,
 * thrown exceptions, 429 and 5xx arm a backoff timer, 401 keeps it without a timer, 404 triggers a
 * contact check, and other codes drop it. A single shared retryJob, emissions of contactStatus,
 * and jobCleanup turning true all lead to rescheduleAll, which resends every queued entry in its
 * own coroutine. The map, the retry counter and the job references change only under lock, and
 * entries whose sequence no longer matches SequenceTracker are discarded. cancelAll stops all of
 * it and empties the queue.
 */
package app.lastseen

import app.api.ApiResult.DecodeFailure
import app.api.ApiResult.HttpFailure
import app.api.ApiResult.NetworkFailure
import app.api.ApiResult.Success
import app.session2.SessionHealthChecker
import bridatec.LogLevel
import app.printing.InboxApi
import app.printing.MultiHelper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import app.chat.logging.LogCategory
import app.chat.logging.Logger
import app.session2.Session
import app.session2.SessionState
import app.session2.SessionStorage
import app.session2.SequenceTracker
import app.session2.StaleSessionMonitor
import app.sync.MessageCache
import app.sync.MessageStore

/**
 * Syncs last-seen update requests.
 */
internal class LastSeenSyncer(
    private val localStore: InboxApi,
    private val userId: String,
    private val contactId: Long,
    private val sessionManager: SessionStorage,
    private val networkClient: MessageStore,
    private val dataSource: MessageCache,
    private val errorHandler: StaleSessionMonitor,
    private val scope: CoroutineScope,
    private val sessionStateHolder: SequenceTracker,
    private val contactStatus: Flow<*>,
    private val jobCleanup: StateFlow<Boolean>,
    private val contactRepository: SessionHealthChecker,
) {
    /**
     * Job that waits out the backoff before the next retry.
     */
    private var retryJob: Job? = null
    /**
     * Tracks retry attempts for backoff.
     */
    private var retryCount = 0
    private val retryDelayMillis = 2000L
    /**
     * Computes the backoff delay for a retry attempt.
     */
    private val backoff = MultiHelper(10)
    /**
     * Guards retry state across coroutines.
     */
    private val lock = Any()
    /**
     * Jobs cancelled by [cancelAll].
     */
    private val retryJobs: HashMap<Long, Job> = HashMap()
    /**
     * Jobs cancelled by [cancelAll].
     */
    private val activeJobs: HashSet<Job> = HashSet()
    /**
     * Pending update_last_seen calls, mapped to the sequence they were queued under.
     */
    private val pendingLastSeen: HashMap<Long, Long> = HashMap()
    /**
     * Whether failed updates may schedule a retry.
     */
    private var enabled = true
    /**
     * Contact data from the messages and conversations tables, shared in [scope].
     */
    val dataChanges: StateFlow<Int> = dataSource.observeCount(contactId).stateIn(
        scope,
        SharingStarted.Eagerly,
        0,
    )

    /**
     * Two collectors run for as long as scope lives. Any contactStatus emission resends the whole
     * queue. jobCleanup sets enabled, and a true value also resends. Entries that failed while it
     * was false were still stored, because scheduleRetry records them before it checks enabled.
     */
    init {
        scope.launch {
            contactStatus.collect {
                rescheduleAll()
            }
        }
        scope.launch {
            jobCleanup.collect { connected ->
                enabled = connected
                if (connected) {
                    rescheduleAll()
                }
            }
        }
    }

    /**
     * Stores the last-seen update locally; failures are only logged.
     */
    suspend fun updateLastSeen(localId: Long) {
        // This write goes through networkClient, not the InboxApi send. Cancellation is rethrown
        // so coroutine cancellation still propagates. Any other failure is only logged and is
        // never queued for retry.
        try {
            networkClient.updateLastSeen(localId, contactId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                // The message is built inside its own try, so an error while formatting falls back
                // to a fixed string instead of escaping the catch block. The same pattern repeats
                // in the other log sites.
                val message = try {
                    "update_last_seen local write failed " + e.javaClass.simpleName
                } catch (ignored: Exception) {
                    "<log message failed>"
                }
                Logger.log(LogLevel.WARN, LogCategory.SYNC, null, message)
            }
        }
    }

    /**
     * Attempts to sync a pending last-seen update.
     */
    suspend fun handleLastSeenResult(localId: Long, convId: Long) {
        // The session is a snapshot of sessionFlow taken once, at the start of this attempt.
        val session = sessionManager.sessionFlow.value
        // A changed sequence means the entry belongs to an outdated state. It is dropped without a
        // retry, and retryCount is left as it is.
        if (!sessionStateHolder.matchesSeq(convId)) {
            removePending(localId)
            return
        }
        if (session == null) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.log(LogLevel.WARN, LogCategory.SYNC, null, "update_last_seen skipped: no session")
            }
            // retry = false stores the entry but arms no timer. It is sent again only when
            // something else calls rescheduleAll.
            scheduleRetry(
                localId = localId,
                convId = convId,
                retry = false,
            )
            return
        }
        try {
            when (
                val result = localStore.updateLastSeen(
                    userId,
                    session.ownerId,
                    localId,
                )
            ) {
                is Success -> {
                    // retryCount resets only when the queue becomes empty. For example, with two
                    // entries queued after 3 attempts, the first success leaves the count at 3.
                    removePendingAndReset(localId)
                    if (Logger.isLoggable(LogLevel.DEBUG)) {
                        Logger.log(LogLevel.DEBUG, LogCategory.SYNC, null, "update_last_seen ok")
                    }
                }
                is HttpFailure -> {
                    if (Logger.isLoggable(LogLevel.WARN)) {
                        val message = try {
                            "update_last_seen failed http " + result.code
                        } catch (ignored: Exception) {
                            "<log message failed>"
                        }
                        Logger.log(LogLevel.WARN, LogCategory.SYNC, null, message)
                    }
                    handleHttpFailure(
                        result = result,
                        localId = localId,
                        convId = convId,
                        session = session,
                    )
                }
                is NetworkFailure -> {
                    if (Logger.isLoggable(LogLevel.WARN)) {
                        Logger.log(LogLevel.WARN, LogCategory.SYNC, null, "update_last_seen failed network")
                    }
                    scheduleRetry(
                        localId = localId,
                        convId = convId,
                        retry = true,
                    )
                }
                is DecodeFailure -> {
                    // A body that cannot be decoded is treated as final, so the entry is cleared
                    // without a retry.
                    removePendingAndReset(localId)
                    if (Logger.isLoggable(LogLevel.WARN)) {
                        Logger.log(LogLevel.WARN, LogCategory.SYNC, null, "update_last_seen failed decode")
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                val message = try {
                    "update_last_seen failed " + e.javaClass.simpleName
                } catch (ignored: Exception) {
                    "<log message failed>"
                }
                Logger.log(LogLevel.WARN, LogCategory.SYNC, null, message)
            }
            // An exception thrown by the call or by the failure handling is treated like a network
            // failure and backs off.
            scheduleRetry(
                localId = localId,
                convId = convId,
                retry = true,
            )
        }
    }

    /**
     * Handles HTTP failures for last-seen syncing.
     */
    private suspend fun handleHttpFailure(
        result: HttpFailure,
        localId: Long,
        convId: Long,
        session: Session,
    ) {
        when {
            // The error handler gets the code and a templated path. The entry stays queued without
            // a timer, so it waits for an external rescheduleAll.
            result.code == 401 -> {
                errorHandler.onHttpError(
                    result.code,
                    "/contacts/{id}/conversations/{id}/update_last_seen",
                )
                scheduleRetry(
                    localId = localId,
                    convId = convId,
                    retry = false,
                )
            }
            result.code == 404 -> {
                handleContactStatus(
                    localId = localId,
                    convId = convId,
                    session = session,
                )
            }
            // For example, 429, 500 and 503 back off, while 400, 403 and 409 fall to the else
            // branch and are dropped.
            result.code == 429 || result.code >= 500 -> {
                scheduleRetry(
                    localId = localId,
                    convId = convId,
                    retry = true,
                )
            }
            else -> removePending(localId)
        }
    }

    /**
     * Removes a pending update and clears retry state if empty.
     */
    private fun removePendingAndReset(localId: Long) {
        // Both steps happen under one lock so a concurrent scheduleRetry cannot add an entry
        // between the removal and the emptiness check.
        synchronized(lock) {
            pendingLastSeen.remove(localId)
            if (pendingLastSeen.isEmpty()) {
                retryCount = 0
            }
        }
    }

    /**
     * Cancels all jobs and clears pending updates.
     */
    fun cancelAll() {
        synchronized(lock) {
            retryJobs.values.forEach { job ->
                job.cancel()
            }
            retryJobs.clear()
            // Iterating over a copy matters because rescheduleAll registers a completion handler
            // that removes the job from activeJobs under this same lock, which this thread already
            // holds, so a cancel that completes at once could change the set during the loop.
            activeJobs.toList().forEach { job ->
                job.cancel()
            }
            activeJobs.clear()
            pendingLastSeen.clear()
            retryJob?.cancel()
            retryJob = null
            // Resetting the count makes the next failure start again from backoff attempt 0.
            retryCount = 0
        }
    }

    /**
     * Checks contact existence and maps it to a session status.
     */
    suspend fun checkContact(session: Session): SessionState {
        return try {
            contactRepository.check(session)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                val message = try {
                    "contact check failed " + e.javaClass.simpleName
                } catch (ignored: Exception) {
                    "<log message failed>"
                }
                Logger.log(LogLevel.WARN, LogCategory.SYNC, null, message)
            }
            // A failed check maps to UNKNOWN, which handleContactStatus turns into a backoff retry
            // rather than a deletion.
            SessionState.UNKNOWN
        }
    }

    /**
     * Drops the pending update and deletes the conversation locally if the sequence still matches.
     */
    suspend fun dropConversation(localId: Long, convId: Long) {
        // The entry is removed before the mutex is taken, so it is not resent even when the delete
        // is skipped or throws.
        removePending(localId)
        try {
            // Comparing lastSeq under SequenceTracker's own mutex keeps the check and the delete
            // atomic with respect to other holders of that mutex.
            sessionStateHolder.mutex.withLock {
                if (sessionStateHolder.lastSeq == convId) {
                    dataSource.deleteConversation(localId)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                val message = try {
                    "conversation drop failed " + e.javaClass.simpleName
                } catch (ignored: Exception) {
                    "<log message failed>"
                }
                Logger.log(LogLevel.WARN, LogCategory.SYNC, null, message)
            }
        }
    }

    /**
     * Removes a pending update without resetting retry count.
     */
    private fun removePending(localId: Long) {
        synchronized(lock) {
            pendingLastSeen.remove(localId)
        }
    }

    /**
     * Queues a pending update and, if asked, schedules a retry with backoff.
     */
    private fun scheduleRetry(localId: Long, convId: Long, retry: Boolean) {
        synchronized(lock) {
            // return@scheduleRetry leaves the whole function from inside the inline synchronized
            // block, and the lock is released on the way out.
            if (!sessionStateHolder.matchesSeq(convId)) {
                return@scheduleRetry
            }
            // The entry is stored before the retry and enabled checks, so it survives being
            // disabled. A duplicate localId overwrites the earlier sequence.
            pendingLastSeen[localId] = convId
            if (!retry || !enabled) {
                return@scheduleRetry
            }
            val current = retryJob
            // Only one timer exists at a time. Later failures just add to the map, and when the
            // timer fires it resends all of them.
            if (current?.isActive == true) {
                return@scheduleRetry
            }
            // Once 8 timers have been armed, later failures only log and leave entries queued.
            // They resume when contactStatus emits, when jobCleanup turns true, or after a reset
            // that comes from an emptied queue or cancelAll.
            if (retryCount >= 8) {
                if (Logger.isLoggable(LogLevel.WARN)) {
                    val message = try {
                        "update_last_seen retries paused after $retryCount attempts"
                    } catch (ignored: Exception) {
                        "<log message failed>"
                    }
                    Logger.log(LogLevel.WARN, LogCategory.SYNC, null, message)
                }
                return@scheduleRetry
            }
            // The count before increment indexes the backoff, so the first retry uses delayFor(0)
            // and the eighth uses delayFor(7).
            val attempt = retryCount
            retryCount = attempt + 1
            val delayMillis = backoff.delayFor(attempt)
            // When the delay ends, rescheduleAll clears retryJob. That lets a failure in the
            // resend arm a fresh timer at the next attempt index.
            retryJob = scope.launch {
                delay(delayMillis)
                rescheduleAll()
            }
        }
    }

    /**
     * Handles contact status after a 404 response.
     */
    private suspend fun handleContactStatus(localId: Long, convId: Long, session: Session) {
        // STALE drops the entry and reports 404. HEALTHY deletes the conversation locally.
        // UNKNOWN, which includes a failed check, retries with backoff.
        when (checkContact(session)) {
            SessionState.STALE -> {
                removePending(localId)
                errorHandler.onHttpError(
                    404,
                    "/contacts/{id}/conversations/{id}/update_last_seen",
                )
            }
            SessionState.HEALTHY -> {
                dropConversation(
                    localId = localId,
                    convId = convId,
                )
            }
            SessionState.UNKNOWN -> {
                scheduleRetry(
                    localId = localId,
                    convId = convId,
                    retry = true,
                )
            }
        }
    }

    /**
     * Cancels the pending retry and re-sends every pending update.
     */
    private fun rescheduleAll() {
        // The copy is taken under the lock so coroutines that change the map cannot disturb the
        // loop. Any armed timer is cancelled because every entry is resent now anyway.
        val pending = synchronized(lock) {
            retryJob?.cancel()
            retryJob = null
            pendingLastSeen.toMap()
        }
        pending.forEach { (localId, convId) ->
            val job = synchronized(lock) {
                // LAZY start makes the job wait until it is in activeJobs and its handler is
                // attached. Otherwise a job that finished first would be removed before it was
                // added and would stay in the set.
                scope.launch(start = CoroutineStart.LAZY) {
                    handleLastSeenResult(localId, convId)
                }.also { activeJobs.add(it) }
            }
            job.invokeOnCompletion {
                synchronized(lock) {
                    activeJobs.remove(job)
                }
            }
            // The job starts only after it is registered and its cleanup handler is in place.
            job.start()
        }
    }
}
