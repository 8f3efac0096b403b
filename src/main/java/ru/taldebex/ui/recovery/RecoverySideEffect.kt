package ru.taldebex.ui.recovery

import ru.taldebex.core.text.TextResource

/**
 * Одноразовые события для recovery-формы.
 */
sealed interface RecoverySideEffect {
    /** Короткое сообщение. */
    data class ShowMessage(val text: TextResource) : RecoverySideEffect

    /**
     * Уведомление о том, что письмо для [login] отправлено.
     */
    data class ShowEmailSent(val login: String) : RecoverySideEffect
}
