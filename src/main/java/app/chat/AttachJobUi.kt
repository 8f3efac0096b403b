/*
 * Immutable UI record for one attach job and its current phase.
 */
package app.chat

data class AttachJobUi(
    val id: Long,
    val actionId: String,
    val label: Int,
    val icon: Int?,
    val phase: JobPhase
)
