package app.chat.attach

import bridatec.ConversationToken
import bridatec.DecisionResult
import bridatec.Fetcher
import bridatec.Traits
import app.chat.logging.LogCategory
import app.chat.logging.Logger
import kotlinx.coroutines.sync.withLock

/**
 * Runs an identify call under [IdentityManager.pushChannel], paying a deferred
 * reidentify if one was requested. The request is raised again when the call
 * does not record the identity.
 */
internal suspend fun IdentityManager.identifyCoroutine(
    identity: Traits,
    identityTarget: Fetcher,
): DecisionResult {
    // Waits outside the lock, so a caller blocked here does not hold up others already able to
    // identify.
    contactStatus.awaitReady()
    return pushChannel.withLock {
        pendingIdentity = identity to identityTarget
        // Cleared atomically, so only one identify carries the deferred reidentify.
        val reidentify = reidentifyRequested.getAndSet(false)
        if (reidentify) {
            Logger.info(LogCategory.AUTH) { "identify forces the deferred reidentify" }
        }
        var recorded = false
        try {
            val outcome = identify(identity, identityTarget, reidentify)
            recorded = outcome is ConversationToken
            outcome
        } finally {
            // On a non-ConversationToken outcome or a thrown exception, including cancellation,
            // the request is raised again for a later call.
            if (!recorded && reidentify) {
                reidentifyRequested.set(true)
            }
        }
    }
}
