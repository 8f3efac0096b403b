package sync

/**
 * Runs a sync of [conversationId] (all conversations when null), waiting at most [timeoutMs] for it;
 * returns whether the sync finished in time.
 */
fun interface SyncScheduler {
    suspend fun schedule(conversationId: Long?, timeoutMs: Long): Boolean
}
