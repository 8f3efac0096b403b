package ru.taldebex.model.system.message

/**
 * A message for the user; [type] decides how the activity shows it.
 */
data class SystemMessage(
    val text: String,
    val type: SystemMessageType = SystemMessageType.TOAST,
)

/** The order matters: the activity shows ordinal 0 as a toast and 1 as an alert. */
enum class SystemMessageType {
    TOAST,
    ALERT,
}
