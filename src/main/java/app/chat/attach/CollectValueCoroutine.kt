package app.chat.attach

/**
 * Passes [timeout] to the lazily created chat client of an [IdentityManager].
 */
internal class CollectValueCoroutine(
    private val timeout: Long
) {
    /**
     * Connect and disconnect both use the timeout fixed at construction.
     */
    suspend fun connect(receiver: IdentityManager): Any? =
        receiver.chatClient.connect(timeout)

    suspend fun disconnect(receiver: IdentityManager): Any? =
        receiver.chatClient.disconnect(timeout)

}
