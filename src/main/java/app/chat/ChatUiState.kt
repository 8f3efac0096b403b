/*
 * Holds one immutable snapshot of the chat screen: feed items, composer text, connection status,
 * loading and older-history flags, attachment jobs, busy action keys and survey drafts keyed by
 * string.
 */
package app.chat

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.ImmutableMap

/**
 * Every collection field uses an immutable type, so changing state means building a new instance.
 */
data class ChatUiState(
    val items: ImmutableList<ChatItem>,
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
    val attachActions: ImmutableList<AttachJobUi>,
    val busyActions: ImmutableSet<String>,
    val surveys: ImmutableMap<String, SurveyDraft>,
    /** Последняя отправка. */
    val lastSend: String?
)
