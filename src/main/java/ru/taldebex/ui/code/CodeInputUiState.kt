package ru.taldebex.ui.code

import ru.taldebex.core.text.TextResource

/**
 * [timer] counts down the seconds until a new code may be requested; [canResend] turns true when
 * it ran out.
 */
data class CodeInputUiState(
    val title: TextResource,
    val recovery: Boolean,
    val code: String = "",
    val timer: Int = CodeInputViewModel.RESEND_INTERVAL,
    val canResend: Boolean = false,
    val loading: Boolean = false,
)
