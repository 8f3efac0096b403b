package ru.taldebex.core.analytics

/** Шаг входа, на котором случился сбой; [wire] — значение параметра `step`. */
enum class LoginStep(val wire: String) {
    LOGIN("login"),
    TOKEN("token"),
    PROFILE("profile"),
}
