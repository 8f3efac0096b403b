/*
 * Holds the password form fields and derives from them whether the form is valid and the submit
 * button can be enabled.
 */
package ru.taldebex.ui.password

data class PasswordUiState(
    val pass: String = "",
    val passRepeat: String = "",
    val isRecovery: Boolean = false,
    val loading: Boolean = false,
) {
    /**
     * Example: "abcde" with a matching repeat is valid, while "abcd" is too short even when both
     * fields match.
     */
    val valid: Boolean
        get() = pass.length >= MIN_PASSWORD_LENGTH && pass == passRepeat

    val buttonEnabled: Boolean
        get() = valid && !loading

    companion object {
        const val MIN_PASSWORD_LENGTH = 5
    }
}
