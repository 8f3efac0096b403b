package app.chat

/** Phase of an attach job shown in the chat: its files are being prepared, or wait for the user's [Confirm]. */
sealed interface JobPhase

/** The job's files are still being gathered. */
data object Preparing : JobPhase
