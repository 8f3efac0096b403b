package app.chat

import tf.b_2
import tf.c_2
import tf.f_2

/**
 * Immutable screen snapshot; as a data class, it is updated through copy and compared by value.
 */
data class ChatUiState(
    val items: b_2,
    val composer: String,
    val sending: Boolean,
    val typing: Boolean,
    val connection: ConnectionStatus,
    val menuDiagnostics: Boolean,
    val isLoading: Boolean,
    val hasOlder: Boolean,
    val title: String?,
    /** Показать диалог диагностики. */
    val diagnosticsDialog: Boolean,
    val attachActions: b_2,
    val busyActions: c_2,
    val surveys: f_2,
    /** Последняя отправка. */
    val lastSend: String?
)
