package ru.taldebex.core.analytics

/** Фиксированный набор причин сбоя для аналитики; [wire] — значение параметра `reason`. */
enum class FailureReason(val wire: String) {
    NETWORK("network"),
    SERVER("server"),
    AUTH("auth"),
    BAD_RESPONSE("bad_response"),
    DECLINED("declined"),
    EXPIRED("expired"),
    UNKNOWN("unknown"),
}
