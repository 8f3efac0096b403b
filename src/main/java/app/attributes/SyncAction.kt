package app.attributes

/**
 * What the sync loop does after one round: [Idle], [Continue], [Synced], [Retry], or wait for a
 * session other than the one that failed ([EventAction]).
 */
interface SyncAction {

    /** Nothing to send, no session, or the data was reset: the loop waits for the next wake. */
    object Idle : SyncAction

    /** Only unparseable rows were dropped: run another round, the retry count unchanged. */
    object Continue : SyncAction

    /** Rows were sent (or rejected and dropped): the backoff restarts. */
    object Synced : SyncAction

    /** A transient failure: retry after the backoff. */
    object Retry : SyncAction
}
