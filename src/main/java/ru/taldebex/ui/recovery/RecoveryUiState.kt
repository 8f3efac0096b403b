package ru.taldebex.ui.recovery

/**
 * Состояние восстановления пароля.
 *
 * [input] — текст, который пользователь ввёл в поле.
 * [loading] — выполняется ли запрос [ru.taldebex.core.domain.auth.RequestRecoveryCodeUseCase].
 */
data class RecoveryUiState(
    val input: String = "",
    val loading: Boolean = false,
) {
    val inputValid: Boolean get() = RecoveryLogin.isValid(input)
    /**
     * Disabled while a request runs, so repeated taps cannot send duplicate requests.
     */
    val buttonEnabled: Boolean get() = inputValid && !loading
}
