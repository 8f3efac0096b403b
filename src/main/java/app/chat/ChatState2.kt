package app.chat

import kotlinx.collections.immutable.ImmutableList

/** Снимок ленты. */
data class State(
    val items: ImmutableList<ChatItem>,
    val isLoading: Boolean,
    val hasOlder: Boolean,
)
