package ru.taldebex.core.model.profile

import ru.taldebex.core.model.accounts.Account

/**
 * Профиль пользователя
 */
data class UserProfile (
    val id: String = "",
    val username: String = "",
    val accounts: List<Account>,
    val email: String ="",
    val mobile: Long?, // поле может быть пустым
    val firstName: String ="",
    val lastName: String ="",
) {
    /**
     * проверить, что у пользователя нет ни email, ни телефона
     */
    fun needFillEmailOrPhone(): Boolean {
        // A mobile of 0 counts as missing, like null; both email and number must be absent.
        return email.isEmpty() && (mobile == null || mobile != null && mobile == 0L)

    }
}
