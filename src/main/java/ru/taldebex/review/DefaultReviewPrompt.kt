/*
 * Decides when to offer an in-app review by combining a stored record (success count, pending
 * success, last shown time, requested version) with install info and flags that live only in this
 * instance. onSuccess records a pending success. claim builds a ReviewEnv, asks
 * ReviewPromptPolicy.decide, consumes the pending record and remembers any trigger it returns.
 * confirmRequested, markShown and markStoreOpened then update the record. Every storage
 * read-modify-write runs under one Mutex inside withStorage, so a storage error yields a default
 * instead of throwing.
 */
package ru.taldebex.review

import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import ru.taldebex.BuildConfig
import ru.taldebex.core.analytics.AnalyticsTracker
import ru.taldebex.core.data.auth.repository.AuthRepository
import ru.taldebex.core.logger.LogDomain
import ru.taldebex.core.logger.domain
import ru.taldebex.model.data.storage.ReviewPromptStorage

/**
 * The internal constructor takes sign-in and clock lambdas, so both are read fresh on each call
 * rather than fixed at construction.
 */
@Suppress("TooManyFunctions")
class DefaultReviewPrompt internal constructor(
    private val storage: ReviewPromptStorage,
    private val installInfo: AppInstallInfo,
    private val signedInProvider: () -> Boolean,
    private val demo: Boolean,
    private val tracker: AnalyticsTracker,
    private val nowMsProvider: () -> Long,
) : ReviewPrompt {

    /**
     * Serializes each load-then-save, so two concurrent onSuccess calls that both read 3 cannot
     * both save 4.
     */
    private val mutex = Mutex()
    /**
     * A new id per instance; it is stamped into each PendingSuccess and passed to the policy in
     * ReviewEnv.
     */
    private val processId: String = UUID.randomUUID().toString()

    /**
     * These flags are written without the mutex by onFailure, onUpdateStarted and claim, and are
     * only read when claim builds its ReviewEnv.
     */
    @Volatile private var failedThisProcess: Boolean = false

    @Volatile private var updateStartedThisProcess: Boolean = false

    @Volatile private var attemptedThisProcess: Boolean = false

    /**
     * The trigger from the last Show decision; confirmRequested accepts only this value.
     */
    @Volatile private var shownTrigger: ReviewTrigger? = null

    constructor(
        storage: ReviewPromptStorage,
        installInfo: AppInstallInfo,
        authRepository: AuthRepository,
        tracker: AnalyticsTracker,
    ) : this(
        storage = storage,
        installInfo = installInfo,
        signedInProvider = { authRepository.isSignedIn },
        demo = BuildConfig.DEMO,
        tracker = tracker,
        nowMsProvider = { System.currentTimeMillis() },
    )

    // Storage failures other than cancellation are logged and replaced by the default value.
    private suspend fun <T> withStorage(default: T, block: suspend () -> T): T =
        try {
            // Rethrowing cancellation lets a cancelled coroutine stop instead of silently getting
            // the default.
            block()
        } catch (ce: CancellationException) {
            throw ce
        } catch (error: Exception) {
            // Only the exception's class name is logged, not its message.
            Timber.domain(LogDomain.APP).w("Review prompt: storage failure %s", error::class.java.simpleName)
            default
        }

    override suspend fun onSuccess(trigger: ReviewTrigger) {
        withStorage(Unit) {
            mutex.withLock {
                val current = storage.load()
                // Raises the count (2 becomes 3) and replaces any earlier pending entry with this
                // trigger, time and instance id.
                storage.save(current.copy(successCount = current.successCount + 1, pending = PendingSuccess(trigger, nowMsProvider(), processId)))
            }
        }
    }

    override suspend fun claim(mainIdle: Boolean): ReviewTrigger? {
        // Returns null both when the policy skips and when storage fails.
        return withStorage(null) { claimLocked(mainIdle) }
    }

    private suspend fun claimLocked(mainIdle: Boolean): ReviewTrigger? =
        mutex.withLock {
            val current = storage.load()
            val now = nowMsProvider()

            val signedIn = signedInProvider()
            val env = ReviewEnv(
                versionCode = installInfo.versionCode,
                installer = installInfo.installer(),
                firstInstallMs = installInfo.firstInstallTimeMs(),
                processId = processId,
                failedThisProcess = failedThisProcess,
                updateStartedThisProcess = updateStartedThisProcess,
                attemptedThisProcess = attemptedThisProcess,
                signedIn = signedIn,
                demo = demo,
                mainIdle = mainIdle,
            )
            // The decision sees the pending entry before it is cleared below.
            val decision = ReviewPromptPolicy.decide(current, env, now)

            // The pending entry is consumed on every claim, whether shown or skipped. The write is
            // skipped when there is nothing to clear.
            if (current.pending != null) {
                storage.save(current.copy(pending = null))
            }
            when (decision) {
                is ReviewDecision.Show -> {
                    // Marked before the caller displays anything, so later claims in this process
                    // report an attempt.
                    attemptedThisProcess = true
                    shownTrigger = decision.trigger
                    Timber.domain(LogDomain.APP).d("Review prompt: show %s", decision.trigger.wire)
                    decision.trigger
                }
                is ReviewDecision.Skip -> {
                    Timber.domain(LogDomain.APP).d("Review prompt: skip %s", decision.reason.name)
                    null
                }
            }
        }

    override suspend fun confirmRequested(trigger: ReviewTrigger): Boolean {
        return withStorage(false) {
            mutex.withLock {
                // Returns false without touching storage unless the trigger equals the one claim
                // last returned.
                if (shownTrigger != trigger) {
                    false
                } else {
                    val current = storage.load()
                    // Records the current versionCode as the version for which a review was
                    // requested.
                    storage.save(current.copy(requestedVersionCode = installInfo.versionCode))
                    true
                }
            }
        }
    }

    override suspend fun markShown() {
        withStorage(Unit) {
            mutex.withLock {
                val current = storage.load()
                // Stores the current wall-clock time as the moment the prompt was shown.
                storage.save(current.copy(lastShownMs = nowMsProvider()))
            }
        }
    }

    override suspend fun markStoreOpened() {
        withStorage(Unit) {
            mutex.withLock {
                val current = storage.load()
                // Resets only the success count; every other stored field is kept.
                storage.save(current.copy(successCount = 0))
            }
        }
    }

    /**
     * No lock or storage here; the flag only changes the ReviewEnv of later claims.
     */
    override fun onUpdateStarted() {
        updateStartedThisProcess = true
    }

    override fun onFailure() {
        failedThisProcess = true
    }

    override suspend fun clearPending() {
        // Drops the pending entry without running the policy.
        withStorage(Unit) {
            mutex.withLock {
                val current = storage.load()
                storage.save(current.copy(pending = null))
            }
        }
    }

    private companion object {

        const val UNKNOWN_TRIGGER: String = "unknown"
    }
}
