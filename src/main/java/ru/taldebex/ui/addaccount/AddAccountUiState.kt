/*
 * Form state with typed number, back visibility and loading flag; canAdd needs non-empty input and
 * no loading.
 */
package ru.taldebex.ui.addaccount

data class AddAccountUiState(
    val account: String = "",
    val showBack: Boolean = false,
    val loading: Boolean = false,
) {
    val canAdd: Boolean
        get() = account.isNotEmpty() && !loading
}
