package ru.taldebex.core.analytics

/** Причина принудительного выхода; [wire] — значение параметра `trigger`. */
enum class LogoutTrigger(val wire: String) {
    UNAUTHORIZED_RESPONSE("unauthorized_response"),
    REFRESH_REJECTED("refresh_rejected"),
    TOKEN_KEY_LOST("token_key_lost"),
}
