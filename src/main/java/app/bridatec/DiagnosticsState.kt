/*
 * Holds a snapshot of socket, sync and conversation counts for diagnostics reports.
 */
package app.bridatec

data class DiagnosticsState(
    val socketState: String,
    val lastSyncAt: Long?,
    val pending: Int,
    val failed: Int,
    val conversations: Int,
)
