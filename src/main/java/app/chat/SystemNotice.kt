package app.chat

/** Системная текстовая заметка в ленте. */
data class SystemNotice(
    override val key: String,
    val text: String,
    val createdAt: Long
) : ChatItem {
    // Строковое представление под именем System.
    override fun toString(): String = "System(key=$key, text=$text, createdAt=$createdAt)"
}
