package ru.taldebex.core.model.notifications

/** Уведомление абоненту. */
data class Notification(
    val id: String,
    val message: String,
    val level: String,
)
