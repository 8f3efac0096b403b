/*
 * Topic passed to SupportChat.open: a tag, a title and a message.
 */
package ru.taldebex.supportchat

data class SupportChatTopic(
    val tag: String,
    val title: String,
    val message: String
)
