package app.chat

/** Открыть файл по ссылке. */
data class OpenFile(val url: String) : AttachmentEffect
