package ru.taldebex.ui.global

/**
 * Which auth flow a phone or code screen belongs to: sign-up, password recovery or a change of the
 * phone number.
 */
enum class AuthType {
    REGISTRATION,
    RECOVERY,
    CHANGE_NUMBER,
}
