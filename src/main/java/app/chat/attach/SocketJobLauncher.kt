/*
 * Under syncer.lock, lazily starts a markRead job tracked in startedJobs until it completes, then
 * cancels the conversation's previous watcher and registers and starts a new one. Starting lazily
 * lets each job be recorded before its body runs.
 */
package app.chat.attach

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts a read update for the current contact and restarts the watcher of
 * [conversationId], cancelling the one that ran before.
 */
internal fun IdentityManager.launchSocketFrom(
    conversationId: Long,
    readAfter: Long,
) {
    val syncer = lastSeenSyncer
    val identity = syncer.contactStatus.identity
    synchronized(syncer.lock) {
        val readJob = syncer.scope.launch(start = CoroutineStart.LAZY) {
            syncer.markRead(identity, readAfter)
        }
        syncer.startedJobs.add(readJob)
        readJob.invokeOnCompletion {
            synchronized(syncer.lock) { syncer.startedJobs.remove(readJob) }
        }
        readJob.start()
        syncer.conversationJobs.remove(conversationId)?.cancel()
        lateinit var job: Job
        // The watcher receives its own Job, so the variable is lateinit; the lazy start ensures it
        // is assigned before the body runs.
        job = syncer.scope.launch(start = CoroutineStart.LAZY) {
            syncer.watchConversation(conversationId, identity, job)
        }
        syncer.conversationJobs[conversationId] = job
        job.start()
    }
}
