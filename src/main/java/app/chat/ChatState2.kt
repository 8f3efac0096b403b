package app.chat

import tf.b_2

/** Снимок ленты. */
data class State(
    val items: b_2,
    val isLoading: Boolean,
    val hasOlder: Boolean,
)
