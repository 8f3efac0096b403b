package bridatec

/**
 * How the chat screen is opened: the conversation title, a message to put in the composer, and
 * the custom attributes of a conversation started from it.
 */
data class RequestConfig(
    val conversationTitle: String? = null,
    val initialMessage: String? = null,
    val customAttributes: Map<String, AttributeValue> = emptyMap(),
) {
    companion object {
        @JvmField
        val DEFAULT = RequestConfig()
    }
}
