package ru.taldebex.core.logger

/** Судьба строки лога, которую выносит [LogFilter.decide]. */
enum class LogDecision {
    /** Записать полностью. */
    WRITE,

    /** Записать в сжатом виде (чужой тег на уровне ERROR и выше). */
    WRITE_CONDENSED,

    /** Не писать. */
    SKIP,
}
