/*
 * Pushes locally changed contact attribute rows to the server, moving each row from DIRTY to
 * INFLIGHT and then to synced, deleted or back to dirty. start launches one coroutine that first
 * recovers rows left in flight, then runs runLoop each time the conflated signal fires. Each
 * syncRound runs under the engine mutex, and every step that touches rows rechecks
 * sequence.generation under sequence.mutex, so a reset of local data makes the round drop its
 * work. The identify path sends the same pending values inside an identify call instead, then
 * confirms or releases them.
 */
package app.attributes

import app.printing.InboxApi
import app.printing.MultiHelper
import app.chat.flow.h1_2
import core.IdentifyResponse
import core.IdentifySucceeded
import bridatec.LogLevel
import app.db.entity.ContactAttributeEntity
import app.api.dto.ContactUpdateBody
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import app.chat.logging.LogCategory
import app.chat.logging.Logger
import app.api.ApiResult.DecodeFailure
import app.api.ApiResult.HttpFailure
import app.api.ApiResult.NetworkFailure
import app.api.ApiResult.Success
import app.session2.Session
import app.session2.SequenceTracker
import app.session2.SessionStorage
import app.session2.StaleSessionMonitor
import app.sync.StateSyncer

internal class SyncEngine(
    private val api: InboxApi,
    private val inboxId: String,
    private val config: SessionStorage,
    private val store: StateSyncer,
    private val errorReporter: StaleSessionMonitor,
    private val dispatcher: h1_2<*>,
    private val scope: CoroutineScope,
    private val sequence: SequenceTracker,
    private val listener: (List<ContactAttributeEntity>) -> Unit,
) {
    /**
     * Gives the wait before the next retry through delayFor, using the attempt count kept in
     * runLoop.
     */
    private val backoff = MultiHelper(10)
    private val retryDelay = 500L
    /**
     * Conflated, so several wake calls made before the loop reads collapse into one pending
     * signal, and trySend never fails because the channel is full.
     */
    private val signal = Channel<Unit>(Channel.CONFLATED)
    /**
     * Serialises syncRound with any block run through withMutex.
     */
    private val mutex = Mutex()
    private var started = false

    @Synchronized
    fun start() {
        // The started flag, read and set inside this synchronized method, keeps a second call from
        // launching a second loop.
        if (started) return
        started = true
        scope.launch {
            // Runs before the loop so rows stuck in flight are dirty again and can be claimed by
            // the first round.
            recover()
            for (ignored in signal) {
                runLoop()
            }
        }
    }

    fun wake() {
        // Does not suspend, and its result is ignored, so it can be called from any thread.
        signal.trySend(Unit)
    }

    // Marks the identify batch as synced; on failure the not yet confirmed rows go back to dirty.
    suspend fun confirmIdentify(batch: PendingBatch) {
        // Counts the rows already marked synced, so that a failure releases only the rest.
        var confirmed = 0
        try {
            for (entry in batch.entries) {
                store.markSynced(entry.key, entry.version)
                confirmed++
            }
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled coroutine is not treated as a store failure.
            throw e
        } catch (e: Exception) {
            logAttr(LogLevel.WARN) { "identify confirm failed (${e.javaClass.simpleName})" }
            // With three entries and a failure on the second, confirmed is 1 and drop(1) releases
            // the second and third rows.
            release(batch.entries.drop(confirmed))
            wake()
            return
        }
        logAttr(LogLevel.INFO) { "identify sync keys=${batch.values.keys.toList()} -> ok" }
        // Wakes the loop so that a round runs and picks up whatever is still dirty.
        wake()
    }

    // Runs sync rounds until there is nothing left to do, backing off after transient failures.
    suspend fun runLoop() {
        // Feeds the backoff. Synced and EventAction reset it to 0, Continue keeps it and Retry
        // raises it.
        var attempt = 0
        while (true) {
            val result = mutex.withLock { syncRound() }
            attempt = when (result) {
                // Ends this run, and the outer loop in start then waits for the next signal.
                SyncAction.Idle -> return
                SyncAction.Continue -> attempt
                SyncAction.Synced -> 0
                SyncAction.Retry -> {
                    val next = attempt + 1
                    // Uses the count before it is raised, so the first retry asks for delayFor(0).
                    val delayMs = backoff.delayFor(attempt)
                    // Clears a signal that is already pending, so that only a wake arriving during
                    // the wait can end the wait early.
                    signal.tryReceive()
                    withTimeoutOrNull(delayMs) { signal.receive() }
                    next
                }
                is EventAction -> {
                    // Suspends until the session flow holds something other than the session that
                    // was rejected. If it already does, first returns at once.
                    config.sessionFlow.first { it != result.event }
                    0
                }
                else -> error("unknown round result $result")
            }
        }
    }

    // Puts rows left in flight by an earlier run back to dirty.
    suspend fun recover() {
        try {
            // Any failure here is only logged, and start still goes on to the loop.
            for (entry in store.findByState("INFLIGHT")) {
                store.release(entry.version, entry.key)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logAttr(LogLevel.WARN) { "recover failed (${e.javaClass.simpleName})" }
        }
    }

    /**
     * Returns every row of the batch to dirty and lets the loop retry them.
     */
    suspend fun releaseIdentify(batch: PendingBatch) {
        release(batch.entries)
        wake()
    }

    // Moves every dirty row to in flight and returns the rows this call claimed.
    suspend fun claimDirty(): List<ContactAttributeEntity> {
        // Holds only the rows this call moved, so a failure partway through releases just those.
        val claimed = ArrayList<ContactAttributeEntity>()
        try {
            for (entry in store.findByState("DIRTY")) {
                // Only a result of 1 counts as claimed. Any other result leaves that key and
                // version to whoever holds it.
                if (store.markInflight(entry.key, entry.version) == 1) {
                    claimed.add(entry)
                }
            }
        } catch (e: Throwable) {
            // Catches Throwable, cancellation included. The release runs under NonCancellable so
            // that cleanup completes before the exception is rethrown.
            withContext(NonCancellable) { release(claimed) }
            throw e
        }
        if (claimed.isNotEmpty()) {
            // Called only when at least one row was claimed.
            listener(claimed)
        }
        return claimed
    }

    /**
     * Claims and deletes unparseable rows without the generation checks that syncRound makes. It
     * returns null when nothing is left to send.
     */
    suspend fun prepareIdentify(): PendingBatch? {
        val claimed = claimDirty()
        if (claimed.isEmpty()) return null
        val (values, unparseable) = partition(claimed)
        try {
            for (entry in unparseable) {
                store.delete(entry.key, entry.version)
            }
        } catch (e: Throwable) {
            // On failure, every claimed row is passed to release, including rows that were already
            // deleted.
            withContext(NonCancellable) { release(claimed) }
            throw e
        }
        if (values.isEmpty()) return null
        // If two claimed rows share a key, values keeps the later value, but both rows join the
        // batch and are confirmed or released together.
        return PendingBatch(values, claimed.filter { values.containsKey(it.key) })
    }

    /**
     * Lets callers run a block while no sync round is running.
     */
    suspend fun <T> withMutex(block: suspend () -> T): T = mutex.withLock { block() }

    suspend fun release(entries: List<ContactAttributeEntity>) {
        // Each row is tried on its own, so one failure is logged and the remaining rows are still
        // released.
        for (entry in entries) {
            try {
                store.release(entry.version, entry.key)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logAttr(LogLevel.WARN) { "release failed (${e.javaClass.simpleName})" }
            }
        }
    }

    // One round: claim dirty rows, send them and apply the outcome, unless the local data
    // was reset in the meantime (the generation changed).
    suspend fun syncRound(): SyncAction {
        // Declared outside the try so that the catch can release the claimed rows under the
        // generation this round saw.
        var claimed: List<ContactAttributeEntity> = emptyList()
        var generation = 0L
        try {
            // The generation, the session and the claim are taken in one locked step, so a reset
            // cannot slip in between them.
            val session = sequence.mutex.withLock {
                generation = sequence.generation
                // With no session, the round returns Idle before anything is claimed. The
                // non-local return still unlocks the mutex.
                val current = config.sessionFlow.value ?: return SyncAction.Idle
                claimed = claimDirty()
                current
            }
            if (claimed.isEmpty()) return SyncAction.Idle
            val (values, unparseable) = partition(claimed)
            val startGeneration = generation
            // If the generation moved, the claimed rows belong to data that was reset, so nothing
            // is deleted and the round is dropped.
            val stillCurrent = sequence.mutex.withLock {
                if (sequence.generation != startGeneration) {
                    false
                } else {
                    for (entry in unparseable) {
                        store.delete(entry.key, entry.version)
                    }
                    true
                }
            }
            if (!stillCurrent) {
                logDropped()
                return SyncAction.Idle
            }
            // All claimed rows were unparseable and have been deleted, so the loop goes again
            // without counting an attempt.
            if (values.isEmpty()) return SyncAction.Continue
            val sending = claimed.filter { values.containsKey(it.key) }
            if (!sequence.isCurrent(generation)) {
                logDropped()
                return SyncAction.Idle
            }
            logAttr(LogLevel.DEBUG) { "sync keys=${values.keys.toList()}" }
            // Each outcome is applied only if the generation is unchanged. Sent rows are marked
            // synced, rejected rows are deleted, and retry or stale-session rows go back to dirty.
            return when (val outcome = send(session, values)) {
                SentResult -> {
                    val applied = sequence.mutex.withLock {
                        if (sequence.generation != generation) {
                            false
                        } else {
                            for (entry in sending) {
                                store.markSynced(entry.key, entry.version)
                            }
                            true
                        }
                    }
                    if (!applied) {
                        logDropped()
                        SyncAction.Idle
                    } else {
                        logAttr(LogLevel.INFO) { "sync keys=${values.keys.toList()} -> ok" }
                        SyncAction.Synced
                    }
                }
                is RejectedResult -> {
                    val applied = sequence.mutex.withLock {
                        if (sequence.generation != generation) {
                            false
                        } else {
                            for (entry in sending) {
                                store.delete(entry.key, entry.version)
                            }
                            true
                        }
                    }
                    if (!applied) {
                        logDropped()
                        SyncAction.Idle
                    } else {
                        logAttr(LogLevel.WARN) { "rejected keys=${values.keys.toList()} http ${outcome.code}" }
                        // A rejection returns Synced, so the rows are dropped and the backoff
                        // count resets rather than growing.
                        SyncAction.Synced
                    }
                }
                is RetryResult -> {
                    val applied = sequence.mutex.withLock {
                        if (sequence.generation != generation) {
                            false
                        } else {
                            for (entry in sending) {
                                store.release(entry.version, entry.key)
                            }
                            true
                        }
                    }
                    if (!applied) {
                        logDropped()
                        SyncAction.Idle
                    } else {
                        logAttr(LogLevel.WARN) { "sync keys=${values.keys.toList()} -> ${outcome.reason}" }
                        SyncAction.Retry
                    }
                }
                is StaleSessionResult -> {
                    val applied = sequence.mutex.withLock {
                        if (sequence.generation != generation) {
                            false
                        } else {
                            for (entry in sending) {
                                store.release(entry.version, entry.key)
                            }
                            true
                        }
                    }
                    if (!applied) {
                        logDropped()
                        SyncAction.Idle
                    } else {
                        logAttr(LogLevel.WARN) {
                            "sync keys=${values.keys.toList()} -> http ${outcome.code}, waiting for a new session"
                        }
                        // Carries the session that failed, so runLoop can wait for a different
                        // one.
                        EventAction(session)
                    }
                }
                else -> error("unknown send outcome $outcome")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logAttr(LogLevel.WARN) { "sync failed (${e.javaClass.simpleName})" }
            // Releases the claimed rows only if no reset happened, then returns Retry. If the
            // failure came before the claim, the list is empty.
            withContext(NonCancellable) {
                sequence.mutex.withLock {
                    if (sequence.generation == generation) {
                        release(claimed)
                    }
                }
            }
            return SyncAction.Retry
        }
    }

    suspend fun send(session: Session, values: JsonObject): SyncResult {
        val body = ContactUpdateBody(session.identifier, session.identifierHash, null, values)
        // A response that failed to decode is handled like success, so its rows are marked synced
        // rather than resent.
        return when (val result = api.updateContact(inboxId, session.sourceId, body)) {
            is Success, is DecodeFailure -> SentResult
            is NetworkFailure -> RetryResult("network")
            is HttpFailure -> {
                val code = result.code
                // 401 and 404 are reported and treated as a stale session. The rows then wait for
                // a new session instead of being dropped.
                if (code == 401 || code == 404) {
                    errorReporter.onHttpError(code, "public/api/v1/inboxes/{inbox}/contacts/{sourceId}")
                    StaleSessionResult(code)
                } else if (code in 400 until 500 && code != 429) {
                    RejectedResult(code)
                } else {
                    RetryResult("http $code")
                }
            }
        }
    }

    // Hands the pending values to the identify call; the batch is confirmed only when the
    // identify succeeded, otherwise its rows go back to dirty.
    suspend fun identify(block: suspend (JsonObject?) -> IdentifyResult): IdentifyResponse {
        // Read before claiming, so a reset at any point during the identify call prevents the
        // batch from being confirmed.
        val startGeneration = sequence.generation
        val batch = prepareIdentify()
        var confirmed = false
        try {
            // The block receives null when there is nothing pending.
            val result = block(batch?.values)
            // Both the succeeded response and the accepted flag are needed for confirmation.
            // Anything else, including an exception, releases the batch.
            confirmed = result.response is IdentifySucceeded && result.accepted
            return result.response
        } finally {
            if (batch != null) {
                // The finally block also runs when the caller is cancelled. NonCancellable lets
                // the confirm or release finish.
                withContext(NonCancellable) {
                    if (confirmed && sequence.generation == startGeneration) {
                        confirmIdentify(batch)
                    } else {
                        releaseIdentify(batch)
                    }
                }
            }
        }
    }

    companion object {
        // Splits rows into the decoded "v" values by key and the rows whose value can't be decoded.
        fun partition(entries: List<ContactAttributeEntity>): Pair<JsonObject, List<ContactAttributeEntity>> {
            // Keeps the claim order. A repeated key overwrites the earlier value.
            val map = LinkedHashMap<String, JsonElement>()
            val unparseable = ArrayList<ContactAttributeEntity>()
            for (entry in entries) {
                // A row counts as unparseable when decoding gives null or the object has no "v". A
                // JSON null stored under "v" is a JsonNull, which is kept as a value.
                val value = AttributeJson.decodeObject(entry.valueJson)?.get("v")
                if (value == null) {
                    unparseable.add(entry)
                    continue
                }
                map[entry.key] = value
            }
            return JsonObject(map) to unparseable
        }

        fun logDropped() {
            logAttr(LogLevel.DEBUG) { "sync round dropped: local data was reset" }
        }
    }
}

/**
 * Builds the message only when the level is enabled. An exception while building it is replaced by
 * a placeholder, so logging does not throw from the lambda.
 */
private inline fun logAttr(level: LogLevel, message: () -> String) {
    if (Logger.isEnabled(level)) {
        val text = try {
            message()
        } catch (e: Exception) {
            "<log message failed>"
        }
        Logger.log(level, LogCategory.ATTR, null, text)
    }
}
