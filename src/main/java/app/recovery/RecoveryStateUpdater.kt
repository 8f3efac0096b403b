/*
 * Extensions for recovery: storing entered input on a state copy, and exposing a string as node
 * semantics.
 */
package app.recovery

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import ru.taldebex.ui.recovery.RecoveryUiState

/**
 * Whitespace is trimmed first, so " abc " is stored as "abc".
 */
internal fun RecoveryUiState.input(value: String): RecoveryUiState = copy(input = value.trim())

/** Отдаёт [value] в семантику узла как его текст. */
internal fun Modifier.textSemantics(value: String): Modifier = semantics { text = AnnotatedString(value) }
