package ru.taldebex.ui.recovery

import ru.taldebex.core.designsystem.components.input.PhoneInput
import ru.taldebex.ui.global.isValidEmail

/**
 * Логин для восстановления пароля: e-mail или номер телефона.
 */
object RecoveryLogin {
    fun isEmail(login: String): Boolean = isValidEmail(login.trim())

    /**
     * A phone login holds exactly ten national digits after normalization.
     */
    fun isPhone(login: String): Boolean = PhoneInput.normalizeLogin(login).length == PhoneInput.NATIONAL_LENGTH

    fun isValid(login: String): Boolean = isEmail(login) || isPhone(login)

    /**
     * E-mail is trimmed; a phone keeps only its ten national digits, as the code screen expects.
     */
    fun normalize(login: String): String = if (isEmail(login)) login.trim() else PhoneInput.normalizeLogin(login)
}
