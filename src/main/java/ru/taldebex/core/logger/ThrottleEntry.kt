package ru.taldebex.core.logger

/**
 * Состояние ключа в [LogThrottle]: начало текущего окна и число записей, подавленных
 * с его начала.
 */
internal data class ThrottleEntry(
    val wWindowStartMs: Long,
    val suppressedSinceReset: Int,
)
