package ru.taldebex.ui.main

/**
 * Важность уведомления по полю `level` ответа сервера.
 */
enum class NotificationLevel {
    Critical,
    Warning,
    Normal;

    companion object {
        /** "critical" и "warning" выделяются; любой другой уровень (в т.ч. "info") обычный. */
        fun parse(level: String?): NotificationLevel = when (level?.trim()?.lowercase()) {
            "critical" -> Critical
            "warning" -> Warning
            else -> Normal
        }
    }
}
