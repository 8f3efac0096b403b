package ru.taldebex.core.analytics

/** Способ входа; [wire] — значение параметра `method`. */
enum class LoginMethod(val wire: String) {
    ACCOUNT("account"),
    PHONE("phone"),
    EMAIL("email"),
}
