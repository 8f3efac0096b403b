package ru.taldebex.core.analytics

/**
 * Структурированная ошибка, которую несёт событие аналитики. [reason] всегда задана,
 * [httpCode] и [serverCode] опциональны. Нет кода сервера, значит параметр `server_code`
 * не эмитится вовсе.
 */
data class ErrorInfo(
    val reason: FailureReason,
    val httpCode: Int? = null,
    val serverCode: String? = null,
) {
    /** Пробрасывает только заданные части в параметры события. */
    fun toParams(): Map<String, ParamValue> =
        buildMap {
            // reason is always emitted.
            put("reason", ParamValue.Str(reason.wire))
            // Absent codes add no key at all rather than a null value. http_code is widened to
            // Long for Num.
            httpCode?.let { put("http_code", ParamValue.Num(it.toLong())) }
            serverCode?.let { put("server_code", ParamValue.Str(it)) }
        }
}
